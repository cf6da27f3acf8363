/*
 * Runs a news component's request through LayoutModelApi against CmsStandIn, a local CMS holding
 * two articles in different categories. The component's filters ask for sport. The test waits for
 * either callback, parses the raw body as NewsArticleResponse, and expects only the sport article,
 * with the category sent as a categories query parameter.
 */
package com.quanetia.biocv.zkdigimaxapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.model.Response;
import com.quanetia.biocv.lib_common.model.NewsArticleResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.cms.CmsStandIn;
import stubs.Loopback;

/** A news component's request, with the filters it is given, brings back the CMS's articles. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutModelApiNewsTest {

    @Test
    public void newsOfTheComponentsCategoryComeBack() throws Exception {
        // Sets the application for the utilcode helpers, including GsonUtils, which parses the
        // answer below.
        Utils.init((Application) RuntimeEnvironment.getApplication());
        CmsStandIn cms = new CmsStandIn().start();
        try {
            // Two categories are stored, so an ignored filter would return two articles instead of
            // one.
            cms.addNews("sport", "Final tonight");
            cms.addNews("weather", "Storm ahead");
            Map<String, String> params = new HashMap<>();
            params.put("newsType", "sport");
            params.put("newsArea", "en_US");
            params.put("languageType", "en");
            AtomicReference<Object> answer = new AtomicReference<>();
            // 7 is the start time handed back to the callback; this test does not check it.
            LayoutModelApi.getInstance().pullNewsFromCms(cms.newsUrl(), params, 7L, new OkGoMsgCallBack() {
                @Override
                public void onHttpSuc(Object obj, long startTime) {
                    answer.set(obj);
                }

                @Override
                public void onHttpErr(Object obj, long startTime) {
                    answer.set(obj);
                }
            });
            // Either callback fills answer, so a failed request also ends the wait and then fails
            // in the checks below.
            Loopback.awaitMain(() -> answer.get() != null);

            NewsArticleResponse news = GsonUtils.fromJson((String) ((Response<?>) answer.get()).body(), NewsArticleResponse.class);
            assertEquals(0, news.getCode());
            assertEquals(1, news.getData().size());
            assertEquals("Final tonight", news.getData().get(0).getTitle());
            // The newsType filter must reach the CMS as categories=sport.
            assertTrue(cms.requests().get(0).contains("categories=sport"));
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            cms.stop();
        }
    }
}
