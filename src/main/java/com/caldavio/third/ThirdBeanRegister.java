/*
 * Registers the outbound plumbing for two Spring Web Services clients. First comes one
 * SimpleClientHttpRequestFactory built from the OA timeouts. Then a WorkFlowClient and an OaClient
 * are built, each with its own JAXB marshaller and a message sender wrapping that shared factory.
 * Spring passes the InterfaceUrl bean and the factory bean in as method parameters, so the factory
 * exists before either client, and both clients use the same connect and read timeouts.
 */
package com.caldavio.third;

import com.caldavio.third.oa.OaClient;
import com.caldavio.third.workflow.WorkFlowClient;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.oxm.jaxb.Jaxb2Marshaller;
import org.springframework.ws.transport.http.ClientHttpRequestMessageSender;

@Configuration
public class ThirdBeanRegister {

    @Bean
    public SimpleClientHttpRequestFactory getSimpleClientHttpRequestFactory(InterfaceUrl interfaceUrl) {
        SimpleClientHttpRequestFactory requestFactory = new SimpleClientHttpRequestFactory();
        requestFactory.setConnectTimeout(interfaceUrl.getOaConnectTimeout());
        requestFactory.setReadTimeout(interfaceUrl.getOaReadTimeout());
        return requestFactory;
    }

    @Bean
    public WorkFlowClient workFlowClient(InterfaceUrl interfaceUrl, SimpleClientHttpRequestFactory requestFactory) {
        // The context path names the package of JAXB-bound classes this marshaller handles. The
        // same instance serves as marshaller and unmarshaller, so workflow requests and responses
        // must both be types from that package.
        Jaxb2Marshaller marshaller = new Jaxb2Marshaller();
        marshaller.setContextPath("com.caldavio.third.workflow.client");

        WorkFlowClient client = new WorkFlowClient();
        // The action prefix doubles as the default URI, so calls that give no explicit URI go to
        // that address.
        client.setDefaultUri(interfaceUrl.getWorkflowActionPrefix());
        client.setAsmxUrl(interfaceUrl.getWorkflowAsmx());
        client.setActionPrefix(interfaceUrl.getWorkflowActionPrefix());
        client.setMarshaller(marshaller);
        client.setUnmarshaller(marshaller);
        // Wrapping the shared factory makes workflow calls obey the OA connect and read timeouts
        // too.
        client.setMessageSender(new ClientHttpRequestMessageSender(requestFactory));
        return client;
    }

    @Bean
    public OaClient oaClient(InterfaceUrl interfaceUrl, SimpleClientHttpRequestFactory requestFactory) {
        Jaxb2Marshaller marshaller = new Jaxb2Marshaller();
        // A separate marshaller is needed because the OA client's classes live in a different
        // package from the workflow ones.
        marshaller.setContextPath("com.caldavio.third.oa.client");
        OaClient client = new OaClient();
        client.setDefaultUri(interfaceUrl.getOaServerUrl());
        client.setMarshaller(marshaller);
        client.setUnmarshaller(marshaller);
        client.setMessageSender(new ClientHttpRequestMessageSender(requestFactory));
        return client;
    }
}
