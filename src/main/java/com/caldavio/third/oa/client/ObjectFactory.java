package com.caldavio.third.oa.client;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * content class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for this package.
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link OAManager }.
     *
     * @return OAManager
     */
    public OAManager createOAManager() {
        // JAXB uses this registry to create the request and response wrappers.
        return new OAManager();
    }

    /**
     * Create an instance of {@link OAManagerResponse }.
     *
     * @return OAManagerResponse
     */
    public OAManagerResponse createOAManagerResponse() {
        // Creates the response wrapper whose out field holds the reply XML.
        return new OAManagerResponse();
    }

}
