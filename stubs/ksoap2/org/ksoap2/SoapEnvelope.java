/*
 * Stand-in for the ksoap2 SOAP client, which no registry serves: a small SOAP 1.1 client with
 * only the members this app calls. Written for this project from its callers.
 */
package org.ksoap2;

/**
 * A SOAP message: the request object to send and, after a call, the body of the reply.
 */
public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public Object bodyIn;
	public Object bodyOut;

	public SoapEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}
}
