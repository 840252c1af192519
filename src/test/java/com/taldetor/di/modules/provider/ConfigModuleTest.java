/*
 * Starts three local back ends, registers them with BackEnd.saveHost, and calls services from the
 * app's CommonRepository, including its private AnjiaService read by reflection. Each server
 * records the paths and content types it receives. The test then checks that every request reached
 * only the server its host was set to and carried an application/encrypt-json body.
 */
package com.taldetor.di.modules.provider;

import static com.taldetor.AppHarness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.base.net.BackEnd;
import com.taldetor.base.net.api.AnjiaService;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.reactivex.ReactivexCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

import stub.backend.BackEndServer;

/**
 * The services of the app's graph as ConfigModule builds them: saveHost sends each to the host it
 * names, and every JSON body goes out AES-encoded.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConfigModuleTest {
    /**
     * Request paths that the servers record, one per service call below.
     */
    private static final String SYS_PARAM = "gateway/sopWeb/openApi/commonBusiness/sysParam";
    private static final String ANJIA_SYS_PARAM = "gateway/anjia/app/system/sysParam";
    private static final String UPGRADE = "linkWeb/mobileWeb/approveOpenApi/appDomain/getUpgradeVersionInfo";

    @Test
    public void saveHostSendsEachServiceToItsHostWithEncodedBodies() throws Exception {
        App app = AppHarness.start();
        BackEndServer aJia = BackEnd.start();
        BackEndServer anJia = BackEnd.start();
        BackEndServer link = BackEnd.start();
        // aJia's url is passed in first and fourth place, so it receives both the sysParam and the
        // upgrade request.
        BackEnd.saveHost(aJia.baseUrl(), anJia.baseUrl(), link.baseUrl(), aJia.baseUrl());
        CommonRepository repository = app.getCommonRepository();
        // The repository keeps this service in a private field, so reflection is the only way to
        // reach it.
        Field anjiaService = CommonRepository.class.getDeclaredField("mAnjiaService");
        anjiaService.setAccessible(true);

        await(repository.getSysParams());
        // The same single transform as the app's calls is applied before waiting.
        await(((AnjiaService) anjiaService.get(repository)).sysParam(new HashMap<>())
                .compose(ReactivexCompat.singleTransform()));
        // The reply must be decoded back into a model; 116 is the version code the test server
        // answers.
        assertEquals(116, (int) await(repository.getUpgradeVersionInfo()).getServerVersionCode());

        // The first request on each path must carry the encrypted JSON content type.
        for (String type : Arrays.asList(aJia.contentTypes(SYS_PARAM).get(0), aJia.contentTypes(UPGRADE).get(0),
                anJia.contentTypes(ANJIA_SYS_PARAM).get(0))) {
            assertTrue(type, type.startsWith("application/encrypt-json"));
        }
        // No server may receive a path that belongs to another host.
        assertTrue(aJia.received(ANJIA_SYS_PARAM).isEmpty());
        assertTrue(anJia.received(SYS_PARAM).isEmpty() && anJia.received(UPGRADE).isEmpty());
        assertTrue(link.received(SYS_PARAM).isEmpty() && link.received(ANJIA_SYS_PARAM).isEmpty()
                && link.received(UPGRADE).isEmpty());
        aJia.stop();
        anJia.stop();
        link.stop();
    }
}
