package rs.co.jalnerex.aspen.stub;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.configuration.jsse.TLSServerParameters;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.interceptor.FIStaxInInterceptor;
import org.apache.cxf.interceptor.FIStaxOutInterceptor;
import org.apache.cxf.jaxws.JaxWsServerFactoryBean;
import org.apache.cxf.transport.common.gzip.GZIPInInterceptor;
import org.apache.cxf.transport.common.gzip.GZIPOutInterceptor;
import org.apache.cxf.transport.http_jetty.JettyHTTPHandler;
import org.apache.cxf.transport.http_jetty.JettyHTTPServerEngineFactory;
import org.eclipse.jetty.server.Request;

import rs.co.jalnerex.aspen.api.service.AspenApiService;

/**
 * STAND-IN, NOT THE REAL SERVER. The monitoring server can't be had, so this small program takes
 * its place for the console: it publishes the AspenApiService SOAP port with Apache CXF (FastInfoset
 * and GZIP as the client negotiates) at http://HOST:PORT/aspen-api-service/services/ApiService and
 * at the same path over HTTPS, and answers the operations the console calls from in-memory state
 * that is loaded at start from a JSON data file. In place of the update server, its HTTP port also
 * serves the event details' dynamic-actions file (the data file's dynamicActions) at
 * DYNAMIC_ACTIONS_PATH.
 *
 * <pre>java -jar stubs/target/stubs-VERSION.jar HTTP_PORT HTTPS_PORT DATA_FILE</pre>
 *
 * Settings (system properties): stub.host (default localhost), stub.apiVersion (the version
 * getServerApiVersion answers).
 */
public final class StubServer {

    private static final Logger LOGGER = Logger.getLogger(StubServer.class.getName());
    public static final String PATH = "/aspen-api-service/services/ApiService";
    public static final String DYNAMIC_ACTIONS_PATH = "/consolefiles/SecEventsDynamicActionsURLs.js";
    private static final int MIN_GZIP_RESP_SIZE = 2_048;

    private final Stub stub;
    private final List<Server> servers = new ArrayList<>();
    private final Bus bus;
    private int httpPort;
    private int httpsPort;

    private StubServer(Stub stub) {
        this.stub = stub;
        this.bus = BusFactory.newInstance().createBus();
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 3) {
            System.err.println("usage: StubServer HTTP_PORT HTTPS_PORT DATA_FILE");
            System.exit(2);
        }
        StubServer server = start(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Paths.get(args[2]));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    /**
     * Loads the data file and publishes the port on both addresses; the ports must be free.
     */
    public static StubServer start(int httpPort, int httpsPort, Path dataFile) throws Exception {
        Stub stub = new Stub(dataFile);
        StubServer server = new StubServer(stub);
        server.httpPort = httpPort;
        server.httpsPort = httpsPort;
        server.enableTls(httpsPort);
        server.publish(String.format("http://%s:%d%s", stub.host(), httpPort, PATH));
        server.publish(String.format("https://%s:%d%s", stub.host(), httpsPort, PATH));
        server.serveDynamicActions(httpPort);
        return server;
    }

    /**
     * Starts on two free ports of this machine (for tests that run the stand-in in-process).
     */
    public static StubServer startOnFreePorts(Path dataFile) throws Exception {
        try (ServerSocket a = new ServerSocket(0); ServerSocket b = new ServerSocket(0)) {
            a.close();
            b.close();
            return start(a.getLocalPort(), b.getLocalPort(), dataFile);
        }
    }

    /**
     * The server address the console's login takes: http://HOST:PORT or https://HOST:PORT.
     */
    public String url(boolean ssl) {
        return String.format("%s://%s:%d", ssl ? "https" : "http", stub.host(),
                ssl ? httpsPort : httpPort);
    }

    public Stub getStub() {
        return stub;
    }

    public void stop() {
        servers.forEach(Server::destroy);
        servers.clear();
        bus.shutdown(true);
    }

    private void publish(String address) {
        JaxWsServerFactoryBean factory = new JaxWsServerFactoryBean();
        factory.setBus(bus);
        factory.setServiceClass(AspenApiService.class);
        factory.setAddress(address);
        factory.setServiceBean(Proxy.newProxyInstance(AspenApiService.class.getClassLoader(),
                new Class<?>[]{AspenApiService.class}, new Dispatcher(stub)));
        factory.getInInterceptors().add(new FIStaxInInterceptor());
        factory.getOutInterceptors().add(new FIStaxOutInterceptor());
        factory.getInInterceptors().add(new GZIPInInterceptor());
        factory.getOutInterceptors().add(new GZIPOutInterceptor(MIN_GZIP_RESP_SIZE));
        servers.add(factory.create());
        stub.log("listening on " + address);
        LOGGER.info("listening on " + address);
    }

    /**
     * The JSON object of regular expressions and their URL templates that the event details
     * panels read from the update server for their Check item.
     */
    private void serveDynamicActions(int httpPort) throws Exception {
        byte[] body = Stub.JSON.writeValueAsBytes(stub.data("dynamicActions"));
        bus.getExtension(JettyHTTPServerEngineFactory.class).retrieveJettyHTTPServerEngine(httpPort)
                .addServant(new URL(String.format("http://%s:%d%s", stub.host(), httpPort, DYNAMIC_ACTIONS_PATH)), new JettyHTTPHandler(bus) {
                    @Override
                    public void handle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response) throws IOException {
                        response.setContentType("application/json");
                        response.getOutputStream().write(body);
                        baseRequest.setHandled(true);
                    }
                });
    }

    /**
     * The HTTPS port uses the same JKS "keystore" that the console's client trusts.
     */
    private void enableTls(int httpsPort) throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        char[] password = "keystorepassword".toCharArray();
        try (InputStream in = AspenApiService.class.getClassLoader().getResourceAsStream("keystore")) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        TLSServerParameters tls = new TLSServerParameters();
        tls.setKeyManagers(kmf.getKeyManagers());
        bus.getExtension(JettyHTTPServerEngineFactory.class).setTLSServerParametersForPort(httpsPort, tls);
    }

}
