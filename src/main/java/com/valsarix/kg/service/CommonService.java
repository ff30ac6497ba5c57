/*
 * Holds an autowired RepairManualService and defines no methods of its own.
 */
package com.valsarix.kg.service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommonService {
    @Autowired
    private RepairManualService repairManualService;

}
