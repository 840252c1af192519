/*
 * Runs CommonRepository against a local test server after saveHost and saveUserInfo. The readers
 * are checked three ways: first answers come from the network and carry the signed-in user's ids.
 * Once the server is stopped, the same instances come back from memory, and a file saved before
 * any call answers without a request. The voice calls are checked for the config, the last view
 * time and the token, and a default config comes back when the server is down. updateVideoFeature
 * is checked for sending both measurements and for raising the server's refusal message.
 */
package com.taldetor.base.net.repository;

import static com.taldetor.AppHarness.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.ui.common.model.CompanyInfo;
import com.taldetor.anjiaFood.ui.common.model.ProvinceInfo;
import com.taldetor.anjiaFood.ui.common.model.RegionDeskInfo;
import com.taldetor.anjiaFood.ui.common.model.SysParamListModel;
import com.taldetor.anjiaFood.ui.common.model.VideoInfo;
import com.taldetor.anjiaFood.util.tts.model.TtsModel;
import com.taldetor.anjiaFood.util.tts.model.VoiceConfigModel;
import com.taldetor.base.exception.ResultFailException;
import com.taldetor.base.net.BackEnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import stub.backend.BackEndServer;

/**
 * CommonRepository against the back end stand-in, after Flutter has named the hosts and saved the
 * signed-in user: the cached readers (memory, then file, then network) and the voice job's calls.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CommonRepositoryTest {

    @Test
    public void readersAskTheServerOnceThenAnswerFromMemory() {
        App app = AppHarness.start();
        BackEndServer server = BackEnd.startAndSaveHost();
        // The login's user 10086 and company 1001 are the ids the request bodies are checked for
        // below.
        BackEnd.login(10086, 1001, "ck-10086");
        CommonRepository repository = app.getCommonRepository();

        // await blocks until the Single delivers its value.
        SysParamListModel sysParams = await(repository.getSysParams());
        assertEquals("APP_SERVICE_PHONE", sysParams.getSysParaList().get(0).getParamId());
        SysParamListModel compParams = await(repository.getSysCompanyParams());
        assertEquals(2, compParams.getSysParaList().size());
        List<ProvinceInfo> provinces = await(repository.getProvinceInfoData());
        assertEquals("浙江省", provinces.get(0).getProvinceName());
        CompanyInfo company = await(repository.getCompanyInfo());
        assertEquals("西湖店", company.getDeptList().get(0).getDeptCname());
        RegionDeskInfo regionDesk = await(repository.getRegionDeskInfo());
        assertEquals(3, regionDesk.getDesks().size());
        assertEquals("zshft://com.flutter?router=orderDetailPage", await(repository.getJumpUniRouter("orderDetail")));

        JsonObject sysParamBody = server.received("gateway/sopWeb/openApi/commonBusiness/sysParam").get(0);
        assertEquals("10086", sysParamBody.get("sopUserId").getAsString());
        assertEquals("1001", sysParamBody.get("sopCompId").getAsString());
        // The desk-list request sends the company id as its deptId.
        assertEquals("1001", server.received("gateway/sopWeb/member/activity/getDeskList").get(0).get("deptId").getAsString());

        server.stop();
        // With the server stopped, each reader must return the very same object. A fresh network
        // or file read would make a new instance.
        assertSame(sysParams, await(repository.getSysParams()));
        assertSame(compParams, await(repository.getSysCompanyParams()));
        assertSame(provinces, await(repository.getProvinceInfoData()));
        assertSame(company, await(repository.getCompanyInfo()));
        assertSame(regionDesk, await(repository.getRegionDeskInfo()));
        // A different key still resolves with the server down, so the router data fetched earlier
        // covers more than the one key asked for.
        assertEquals("zshft://com.flutter?router=deskManagePage", await(repository.getJumpUniRouter("deskManage")));
        // The region-desk info was also written to the file cache under its config key.
        assertNotNull(app.getFileManager().readObject(CommonRepository.mRegionDeskInfoConfig));
    }

    @Test
    public void aFileFromAnEarlierRunAnswersWithoutTheNetwork() throws Exception {
        App app = AppHarness.start();
        BackEndServer server = BackEnd.startAndSaveHost();
        SysParamListModel saved = app.getGson().fromJson(
                "{\"sysParaList\":[{\"paramId\":\"SAVED\",\"paramValue\":\"1\"}]}", SysParamListModel.class);
        // The object is saved under the key getSysParams reads, before any network call.
        app.getFileManager().saveObject(saved, CommonRepository.mSystemParamInfoConfig);

        assertEquals("SAVED", await(app.getCommonRepository().getSysParams()).getSysParaList().get(0).getParamId());
        // With no login and a file present, the reader answers from the file and sends no request.
        assertTrue(server.received("gateway/sopWeb/openApi/commonBusiness/sysParam").isEmpty());
        server.stop();
    }

    @Test
    public void voiceCallsReadTheConfigAndKeepTheLastPlayTime() {
        App app = AppHarness.start();
        BackEndServer server = BackEnd.startAndSaveHost();
        BackEnd.login(10086, 1001, "ck-10086");
        CommonRepository repository = app.getCommonRepository();

        VoiceConfigModel config = await(repository.getVoiceConfig());
        assertEquals(2, config.getReadNext());
        assertEquals(10, config.getReadCount());
        // No play time has been set yet, so the server answers 0.
        assertEquals(0, await(repository.getMessageVoicePlayTime()).getLastImViewTime());
        TtsModel played = new TtsModel();
        played.setPushTime(1_700_000_000_000L);
        // Setting the time from a model's pushTime makes the next read return that same value.
        await(repository.setMessageVoicePlayTime(played));
        assertEquals(1_700_000_000_000L, await(repository.getMessageVoicePlayTime()).getLastImViewTime());

        assertEquals("stand-in-tts-app-key", await(repository.getSpeechSynthesisToken()).getAppKet());

        server.stop();
        VoiceConfigModel fallback = await(repository.getVoiceConfig());
        // When the server is down, getVoiceConfig yields a default VoiceConfigModel rather than an
        // error, so its readCount equals a freshly built one's.
        assertEquals(new VoiceConfigModel().getReadCount(), fallback.getReadCount());
    }

    @Test
    public void videoFeatureRecordCarriesBothMeasurementsAndServerRefusalKeepsItsMessage() {
        App app = AppHarness.start();
        BackEndServer server = BackEnd.startAndSaveHost();
        VideoInfo before = new VideoInfo();
        before.setVideoWidth("1920");
        VideoInfo after = new VideoInfo();
        after.setVideoWidth("720");

        await(app.getCommonRepository().updateVideoFeature(before, after, 1, "https://oss.example/v.mp4"));
        JsonObject record = server.received("openApi/tianyiyunBiz/v2/updateVideoFeature").get(0);
        assertEquals("1920", record.get("videoWidthBefore").getAsString());
        assertEquals("720", record.get("videoWidthAfter").getAsString());
        // The record carries clientType 3, although the call passes 1.
        assertEquals(3, record.get("clientType").getAsInt());

        // An empty video URL is refused by the server. The error comes back as a
        // ResultFailException whose message is the server's text.
        Throwable refused = AppHarness.awaitError(app.getCommonRepository().updateVideoFeature(null, null, 1, ""));
        assertTrue(refused instanceof ResultFailException);
        assertEquals("videoUrl不能为空", refused.getMessage());
        server.stop();
    }
}
