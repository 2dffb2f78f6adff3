/*
 * Stand-in for the maker's registration and licence servers (ProfileDetails, InsertDataCalRegn
 * and CheckKey on both hosts), which are not rebuilt: it refuses every call with a SOAP Fault.
 * The start and the tests run it on 127.0.0.1 and point the SOAP client at it (ksoap2.host).
 */
package com.mellebex.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class LicenceServer {
	private static HttpServer server;

	/** Starts the server once, on a free port, and sends the app's SOAP calls to it. */
	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
			server.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					InputStream in = exchange.getRequestBody();
					while (in.read(new byte[4096]) > 0) {
					}
					String action = exchange.getRequestHeaders().getFirst("SOAPAction");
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
}
