/*
 * Stand-in for the maker's registration and licence servers (ProfileDetails, InsertDataCalRegn
 * and CheckKey on both hosts), which are not rebuilt: it refuses every call with a SOAP Fault.
 * The start and the tests run it over HTTPS on 127.0.0.1, with a certificate that keytool makes
 * for it, point the SOAP client at it (ksoap2.host) and let the client trust that certificate.
 */
package com.mellebex.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class LicenceServer {
	private static HttpsServer server;
	/** The SOAPAction of the last call that reached the server. */
	public static volatile String lastAction;

	/** Starts the server once, on a free port, and sends the app's SOAP calls to it. */
	public static synchronized void start() throws Exception {
		if (server == null) {
			SSLContext tls = selfSigned();
			HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
			server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
			server.setHttpsConfigurator(new HttpsConfigurator(tls));
			server.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					InputStream in = exchange.getRequestBody();
					while (in.read(new byte[4096]) > 0) {
					}
					String action = exchange.getRequestHeaders().getFirst("SOAPAction");
					lastAction = action;
					byte[] fault = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
							+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
							+ "<soap:Fault><faultcode>soap:Client</faultcode>"
							+ "<faultstring>Refused: " + action + "</faultstring></soap:Fault>"
							+ "</soap:Body></soap:Envelope>").getBytes("UTF-8");
					exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
					exchange.sendResponseHeaders(500, fault.length);
					OutputStream out = exchange.getResponseBody();
					out.write(fault);
					out.close();
				}
			});
			server.start();
		}
		System.setProperty("ksoap2.host", "127.0.0.1:" + server.getAddress().getPort());
	}

	/** A key and certificate for 127.0.0.1 made by the JDK's keytool, as server key and client trust. */
	private static SSLContext selfSigned() throws Exception {
		File file = File.createTempFile("licence-server", ".p12");
		file.delete();
		file.deleteOnExit();
		char[] password = "stand-in".toCharArray();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-alias", "server", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
				"-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", new String(password))
				.start();
		if (keytool.waitFor() != 0) {
			throw new IOException("keytool failed");
		}
		KeyStore store = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(file);
		store.load(in, password);
		in.close();
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, password);
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(store);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
		return tls;
	}
}
