package com.caldavio.third.workflow.client;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.caldavio.third.workflow.client package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content can
 * consist of schema derived interfaces and classes representing the binding of schema
 * type definitions, element declarations and model groups.  Factory methods for each
 * of these are provided in this class.
 */

@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.caldavio.third.workflow.client
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetBizFileListDataByType }
     */
    public GetBizFileListDataByType createGetBizFileListDataByType() {
        // Lets JAXB find and create the request type through this registry.
        return new GetBizFileListDataByType();
    }

    /**
     * Create an instance of {@link GetBizFileListDataByTypeResponse }
     */
    public GetBizFileListDataByTypeResponse createGetBizFileListDataByTypeResponse() {
        // The response type must be registered here so the template can unmarshal the reply.
        return new GetBizFileListDataByTypeResponse();
    }
}
