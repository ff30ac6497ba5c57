/*
 * Checks that the application starts with its rights loaded and that the status endpoint answers 0
 * with the admin token, but the no-login code without one.
 */
package com.valsarix.kg;

import static org.assertj.core.api.Assertions.assertThat;

import com.valsarix.kg.constant.ErrorCode;
import com.valsarix.kg.service.RightsService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ApplicationStartTest extends ApiTestBase {
    @Autowired
    private RightsService rightsService;

    @Test
    void startsRegistersRightsAndAnswersStatusWithTheFirstUsersToken() throws Exception {
        assertThat(rightsService.getRightsByPath("/api/common/statusTest").getRightsName()).contains("服务器状态检测");
        // More than 100 rights shows that the whole set was loaded, not just the one path looked
        // up above.
        assertThat(rightsService.getAllRights().size()).isGreaterThan(100);

        assertThat(status(call(MockMvcRequestBuilders.post("/api/common/statusTest"), adminToken()))).isZero();
        assertThat(status(call(MockMvcRequestBuilders.post("/api/common/statusTest"), null)))
                .isEqualTo(ErrorCode.RET_NO_LOGIN.code);
    }
}
