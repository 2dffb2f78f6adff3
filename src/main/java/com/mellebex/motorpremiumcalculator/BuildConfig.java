package com.mellebex.motorpremiumcalculator;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
