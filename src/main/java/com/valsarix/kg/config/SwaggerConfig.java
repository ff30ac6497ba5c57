/*
 * Builds the Swagger 2 description of the API from the Spring MVC handlers.
 */
package com.valsarix.kg.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * Swagger 文档, 其 default 分组供 RightsRegitService 登记接口权限
 */
@Configuration
@EnableSwagger2
public class SwaggerConfig {
    /**
     * With no group name set, this Docket is the default group; it lists only handlers in
     * com.valsarix.kg.controller, at any path, so handlers elsewhere stay out of that group.
     */
    @Bean
    public Docket api() {
        return new Docket(DocumentationType.SWAGGER_2)
                .select()
                .apis(RequestHandlerSelectors.basePackage("com.valsarix.kg.controller"))
                .paths(PathSelectors.any())
                .build();
    }
}
