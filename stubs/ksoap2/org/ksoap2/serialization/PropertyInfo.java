/*
 * Stand-in for the ksoap2 SOAP client (see org.ksoap2.SoapEnvelope): the type description of a
 * property, as far as this app uses it.
 */
package org.ksoap2.serialization;

public class PropertyInfo {
	public static final Class<String> STRING_CLASS = String.class;

	public Object type;
}
