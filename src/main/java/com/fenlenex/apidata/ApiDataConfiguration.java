/*
 * Spring configuration that scans this package and its subpackages for components and enables
 * Feign clients.
 */
package com.fenlenex.apidata;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

@ComponentScan
@Configuration
@EnableFeignClients
public class ApiDataConfiguration {


}
