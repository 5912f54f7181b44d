/*
 * Boots the service as a Spring Boot application, either from main or, through the servlet
 * initializer it extends, when deployed as a WAR in a servlet container. Component scanning,
 * MyBatis mapper scanning and scheduled tasks are switched on here, and the bean definitions in
 * dubbo-provider.xml and dubbo-consumer.xml are imported from the classpath.
 */
package com.caldavio;

import org.mybatis.spring.annotation.MapperScan;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.context.web.SpringBootServletInitializer;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * MyBatis mapper interfaces are registered only from com.caldavio.mapper; mappers placed in any
 * other package are not picked up.
 */
@EnableAutoConfiguration
@Configuration
@ComponentScan
@ImportResource({"classpath:dubbo-provider.xml","classpath:dubbo-consumer.xml"})
@MapperScan("com.caldavio.mapper")
@EnableScheduling
public class StartMessageApplication extends SpringBootServletInitializer {
    public static Logger logger = LoggerFactory.getLogger(StartMessageApplication.class);

    public static void main(String[] args) {
        SpringApplication.run(StartMessageApplication.class, args);
        // Logged only after run returns, that is once the application context has started.
        logger.info("----------- service started successfully-----------------");
    }

    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
        return super.configure(application);
    }
}
