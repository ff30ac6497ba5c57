/*
 * Starts the Spring Boot application, scanning servlet components and the mapper interfaces in the
 * dao package, then loads the licenses for the document and presentation converters once run has
 * returned.
 */
package com.valsarix.kg;

import com.valsarix.kg.utils.DocToPdf;
import com.valsarix.kg.utils.Ppt2ToPdf;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletComponentScan;

import tk.mybatis.spring.annotation.MapperScan;

@SpringBootApplication
@ServletComponentScan
@MapperScan(basePackages = "com.valsarix.kg.dao")
public class KnowledgeGraphApplication {
    public static void main(String[] args) {
        SpringApplication.run(KnowledgeGraphApplication.class, args);
        DocToPdf.loadLicense();
        Ppt2ToPdf.loadLicense();
    }
}
