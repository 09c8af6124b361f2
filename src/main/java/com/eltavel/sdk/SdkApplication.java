/*
 * Boots the Spring application, turning on Feign client interfaces and registering the MyBatis
 * mapper interfaces found under the mapper package.
 */
package com.eltavel.sdk;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication
@EnableFeignClients
@MapperScan("com.eltavel.sdk.mapper")
public class SdkApplication {

    public static void main(String[] args) {
        SpringApplication.run(SdkApplication.class, args);
    }
}
