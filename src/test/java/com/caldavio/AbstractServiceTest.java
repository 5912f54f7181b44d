package com.caldavio;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ReferenceConfig;

import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The program as StartMessageApplication wires it, against the MariaDB and the stand-ins of
 * stubs/ that the README starts; the services are called as their users call them, over Dubbo.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = StartMessageApplication.class)
public abstract class AbstractServiceTest {

    protected static <T> T service(Class<T> type) {
        // Test fields call this when the instance is made, before the services may be exported.
        // That is why the reference must not connect here.
        ReferenceConfig<T> reference = new ReferenceConfig<>();
        reference.setApplication(new ApplicationConfig("message-service-test"));
        reference.setInterface(type);
        // Goes straight to this address, not through a registry; StartMessageApplicationTest
        // checks the same port.
        reference.setUrl("dubbo://dubbo.localhost:20880");
        // 20 s, since a merged list call waits on several systems.
        reference.setTimeout(20000);
        // connects at the first call, once the test's context has exported the services
        reference.setCheck(false);
        reference.setLazy(true);
        return reference.get();
    }
}
