/**
 * Binds the client package's elements to the GeneralWeb namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://com.whir.service/GeneralWeb", elementFormDefault = XmlNsForm.QUALIFIED)
package com.caldavio.third.oa.client;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
