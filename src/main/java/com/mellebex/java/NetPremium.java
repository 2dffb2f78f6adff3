/*
 * Declares the steps of a premium calculation: a net basic rate, a tariff discount on it, a policy
 * rate, a net rate from NCB and the commercial, ODP and public-vehicle factors, then a premium
 * from the policy rate and declared value.
 */
package com.mellebex.java;

public interface NetPremium {

	public double calNetPremium();

	public double	calPolicyRate(double netBasicRate, double netAveragePer, double lowerFactor);


	public double calNetRate(double policyRate, double ncb,
			double commercialFactor, double odpFactor,
			double publicVehiclePenalty);

	public double calNetBasicRate();

	public double	calNetTariffDiscount(double netBasicRate,
			double tariffDiscount);
	public double	CalculatePremium(double policyRate, double declaredValue) ;



}
