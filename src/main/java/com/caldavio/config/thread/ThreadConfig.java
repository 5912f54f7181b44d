/*
 * Defines the shared task executor and the rejection-policy bean that Spring injects into it, so
 * overflow handling is set in one place.
 */
package com.caldavio.config.thread;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

@Configuration
public class ThreadConfig {
    @Bean
    public ThreadPoolTaskExecutor threadPoolTaskExecutor(RejectedExecutionHandler handler) {
        ThreadPoolTaskExecutor threadPoolTaskExecutor = new ThreadPoolTaskExecutor();
        threadPoolTaskExecutor.setCorePoolSize(50);
        // Core and max sizes are equal, so the pool never grows past 50 threads; extra work waits
        // in the queue.
        threadPoolTaskExecutor.setMaxPoolSize(50);
        threadPoolTaskExecutor.setQueueCapacity(500);
        // 设置线程活动时间（秒）
        threadPoolTaskExecutor.setKeepAliveSeconds(300);
        // With core timeout allowed, even core threads end after 300 idle seconds, so an idle pool
        // can shrink to zero threads.
        threadPoolTaskExecutor.setAllowCoreThreadTimeOut(true);
        // 设置拒绝策略
        threadPoolTaskExecutor.setRejectedExecutionHandler(handler);
        return threadPoolTaskExecutor;
    }

    @Bean
    public ThreadPoolExecutor.CallerRunsPolicy policy() {
        return new ThreadPoolExecutor.CallerRunsPolicy();
    }
}
