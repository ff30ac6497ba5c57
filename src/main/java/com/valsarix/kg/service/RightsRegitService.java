/*
 * Runs once after the Spring Boot application starts and registers each documented API path as a
 * rights record. It reads the Swagger documentation of the "default" group and maps it to the
 * Swagger 2 model, then builds a map from path to a tag-and-summary label. For every path with no
 * rights record yet, it adds one through RightsService. Existing records are left alone, so later
 * changes to a summary are never written back.
 */
package com.valsarix.kg.service;

import com.valsarix.kg.entity.RightsEntity;

import io.swagger.models.HttpMethod;
import io.swagger.models.Operation;
import io.swagger.models.Swagger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

import springfox.documentation.service.Documentation;
import springfox.documentation.spring.web.DocumentationCache;
import springfox.documentation.swagger2.mappers.ServiceModelToSwagger2Mapper;

/**
 * 将所有系统中的API权限录入数据库
 */
@Component
public class RightsRegitService implements ApplicationRunner {


    private RightsService rightsService;

    private DocumentationCache documentationCache;

    private ServiceModelToSwagger2Mapper serviceModelToSwagger2Mapper;

    private static Log log = LogFactory.getLog(RightsRegitService.class);

    @Autowired
    public RightsRegitService(RightsService rightsService, DocumentationCache documentationCache, ServiceModelToSwagger2Mapper serviceModelToSwagger2Mapper) {
        this.rightsService = rightsService;
        this.documentationCache = documentationCache;
        this.serviceModelToSwagger2Mapper = serviceModelToSwagger2Mapper;
    }

    @Override
    public void run(ApplicationArguments args) throws Exception {
        // Only this documentation group is scanned; paths documented under other groups are not
        // registered.
        String groupName = "default";
        Map<String, String> result = new HashMap<>();
        Documentation documentation = documentationCache.documentationByGroup(groupName);
        // If the cache holds no documentation for the group, nothing is registered and startup
        // continues.
        if (documentation != null) {
            Swagger swagger = serviceModelToSwagger2Mapper.mapDocumentation(documentation);
            swagger.getPaths().forEach((s, path) -> {
                Map<HttpMethod, Operation> operationMap = path.getOperationMap();
                operationMap.forEach((httpMethod, operation) -> {
                    // The label joins the operation's first tag and its summary with a comma, e.g.
                    // tag "user" and summary "list users" give "user,list users". The map is keyed
                    // by path, so when a path has several HTTP methods the operation visited last
                    // overwrites the others. Every operation needs at least one tag for get(0).
                    result.put(s, operation.getTags().get(0) + "," + operation.getSummary());
                });
            });

            Iterator<Map.Entry<String, String>> iter = result.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String apiPath = entry.getKey();
                String apiSummary = entry.getValue();

                // A path that already has a rights record is skipped, so restarts do not add
                // duplicates.
                RightsEntity rightsEntity = rightsService.getRightsByPath(apiPath);
                if (rightsEntity == null) {
                    rightsEntity = new RightsEntity();
                    rightsEntity.setRightsPath(apiPath);
                    rightsEntity.setRightsName(apiSummary);
                    rightsEntity.setRemark(apiSummary);
                    // The new record uses the label as both name and remark and has its id set to
                    // -1 before it is passed to RightsService.add.
                    rightsEntity.setId(-1);
                    rightsService.add(rightsEntity);
                    log.info("add rights :" + rightsEntity.getRightsPath() + "," + rightsEntity.getRightsName());
                }
            }
        }

    }
}
