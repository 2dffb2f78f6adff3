/*
 * Stand-in for the ksoap2 SOAP client (see org.ksoap2.SoapEnvelope): posts the envelope over HTTP
 * or HTTPS, as the URL says, and reads the reply. The system property ksoap2.host (host:port)
 * sends every call to that server instead of the host the URL names; only the start and the
 * tests set it.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransportSE {
	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/** Sends the request; throws on an HTTP error, a SOAP Fault or a reply it cannot read. */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		URL target = new URL(url);
		String host = System.getProperty("ksoap2.host");
		if (host != null) {
			target = new URL(target.getProtocol() + "://" + host + target.getFile());
		}
		byte[] request = ((SoapSerializationEnvelope) envelope).toXml().getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) target.openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		OutputStream out = connection.getOutputStream();
		out.write(request);
		out.close();
		int status = connection.getResponseCode();
		InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
		byte[] reply = in == null ? new byte[0] : readAll(in);
		connection.disconnect();

		Element body = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element root = factory.newDocumentBuilder()
					.parse(new java.io.ByteArrayInputStream(reply)).getDocumentElement();
			body = firstChild(root, "Body");
		} catch (Exception e) {
			if (status < 400) {
				throw new IOException("Unreadable SOAP reply: " + e.getMessage());
			}
		}
		Element content = body == null ? null : firstChild(body, null);
		if (content != null && "Fault".equals(content.getLocalName())) {
			Element reason = firstChild(content, "faultstring");
			throw new IOException("SOAP Fault: "
					+ (reason == null ? "" : reason.getTextContent()));
		}
		if (status >= 400 || content == null) {
			throw new IOException("HTTP " + status + " from " + target);
		}
		envelope.bodyIn = toSoapObject(content);
	}

	private static Object toSoapObject(Element element) {
		Element child = firstChild(element, null);
		if (child == null) {
			return element.getTextContent();
		}
		SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (; child != null; child = nextSibling(child)) {
			object.addProperty(child.getLocalName(), toSoapObject(child));
		}
		return object;
	}

	private static Element firstChild(Element parent, String localName) {
		NodeList children = parent.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node n = children.item(i);
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static Element nextSibling(Element element) {
		for (Node n = element.getNextSibling(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		int n;
		while ((n = in.read(chunk)) > 0) {
			buffer.write(chunk, 0, n);
		}
		in.close();
		return buffer.toByteArray();
	}
}
