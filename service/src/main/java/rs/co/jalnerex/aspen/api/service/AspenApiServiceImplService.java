/*
 * Builds JAX-WS client proxies implementing AspenApiService for the port AspenApiServiceImplPort.
 * A static block resolves a default WSDL URL once, at class load. The no-argument and
 * features-only constructors use that default URL and the fixed SERVICE name, while the other
 * constructors take the caller's URL and, optionally, a different service name. Callers construct
 * the service first, then call getAspenApiServiceImplPort to obtain a proxy.
 */
package rs.co.jalnerex.aspen.api.service;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "AspenApiServiceImplService", 
                  wsdlLocation = "file:/home/jenkins/slave/workspace/aspen-core-module-api-service-interface/.repository/rs/co/jalnerex/aspen-api-service/7.3.2-SNAPSHOT/aspen-api-service-7.3.2-SNAPSHOT.AspenApiServiceImpl.wsdl",
                  targetNamespace = "http://service.api.aspen.jalnerex.co.rs/") 
public class AspenApiServiceImplService extends Service {

    /**
     * Assigned once in the static block; it stays null if the built-in URL string cannot be
     * parsed, and the default constructors then pass that null on to Service.
     */
    public final static URL WSDL_LOCATION;

    /**
     * Service and getPort look these names up in the WSDL, so they must match the service and port
     * names declared there.
     */
    public final static QName SERVICE = new QName("http://service.api.aspen.jalnerex.co.rs/", "AspenApiServiceImplService");
    public final static QName AspenApiServiceImplPort = new QName("http://service.api.aspen.jalnerex.co.rs/", "AspenApiServiceImplPort");
    static {
        // Starting at null keeps the blank final field definitely assigned exactly once, even when
        // parsing throws.
        URL url = null;
        try {
            url = new URL("file:/home/jenkins/slave/workspace/aspen-core-module-api-service-interface/.repository/rs/co/jalnerex/aspen-api-service/7.3.2-SNAPSHOT/aspen-api-service-7.3.2-SNAPSHOT.AspenApiServiceImpl.wsdl");
        } catch (MalformedURLException e) {
            // The failure is only logged at INFO and not rethrown, so class loading still
            // succeeds.
            Logger.getLogger(AspenApiServiceImplService.class.getName())
                .log(Level.INFO, 
                     "Can not initialize the default wsdl from {0}", "file:/home/jenkins/slave/workspace/aspen-core-module-api-service-interface/.repository/rs/co/jalnerex/aspen-api-service/7.3.2-SNAPSHOT/aspen-api-service-7.3.2-SNAPSHOT.AspenApiServiceImpl.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public AspenApiServiceImplService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    public AspenApiServiceImplService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public AspenApiServiceImplService() {
        super(WSDL_LOCATION, SERVICE);
    }
    
    public AspenApiServiceImplService(WebServiceFeature ... features) {
        super(WSDL_LOCATION, SERVICE, features);
    }

    public AspenApiServiceImplService(URL wsdlLocation, WebServiceFeature ... features) {
        super(wsdlLocation, SERVICE, features);
    }

    public AspenApiServiceImplService(URL wsdlLocation, QName serviceName, WebServiceFeature ... features) {
        super(wsdlLocation, serviceName, features);
    }    




    /**
     *
     * @return
     *     returns AspenApiService
     */
    @WebEndpoint(name = "AspenApiServiceImplPort")
    public AspenApiService getAspenApiServiceImplPort() {
        return super.getPort(AspenApiServiceImplPort, AspenApiService.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AspenApiService
     */
    @WebEndpoint(name = "AspenApiServiceImplPort")
    public AspenApiService getAspenApiServiceImplPort(WebServiceFeature... features) {
        // Binds to the same port and interface as the overload above, with the given features
        // applied to the returned proxy.
        return super.getPort(AspenApiServiceImplPort, AspenApiService.class, features);
    }

}
