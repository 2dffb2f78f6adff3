package com.mellebex.db;

/**
 * A message to a group of customers. It carries no data yet.
 */
public class SendGroupMessage {


	public SendGroupMessage() {
	}

}
