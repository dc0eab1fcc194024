/*
 * Supplies the SDK's reporting strategy through one shared factory. getStrategy first tries an
 * HTTP GET, then URL-decodes and parses the response body. On success it stores the strategy's raw
 * content, Base64-encoded, in a private file through IOUtil. On any failure it falls back to
 * parsing that file, and then to hard-coded defaults. The Context given on first creation is kept
 * and used for every file read and write.
 */
package com.privetix.aprsdk;

import android.content.Context;
import android.util.Base64;

import com.privetix.aprsdk.bean.Strategy;

import java.net.URLDecoder;
import java.util.logging.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * @category 获取策略的工厂
 */
public class StrategyFactory implements Strategys {
    private static Logger log = Logger.getLogger(StrategyFactory.class.getName());
    /**
     * Lazily created single instance; newInstance is the only place that assigns it.
     */
    private static StrategyFactory strategyFactory;
    private Context context;

    private StrategyFactory(Context context) {
        this.context = context;
    }

    /**
     * Returns the shared factory. Only the first call's context is stored; later calls get the
     * same instance and their argument is ignored.
     */
    public synchronized static StrategyFactory newInstance(Context context) {
        if (strategyFactory == null)
            synchronized (StrategyFactory.class) {
                if (strategyFactory == null) {
                    strategyFactory = new StrategyFactory(context);
                }
            }
        return strategyFactory;
    }

    @Override
    public Strategy getStrategy() {
        // Null here covers every server-side failure: the request, a non-200 status, an empty
        // body, decoding or parsing.
        Strategy strategy = httpGetStrategy();
        if (strategy != null) {
            // Only a strategy fetched from the server is written back, so the file holds the last
            // server copy. The boolean result of the write is not checked.
            writeStrategyToFile(strategy);
        }else{
            strategy = getStrategyFromLocalFileOrDefault();
        }
        return strategy;
    }
     /**
     * @category 先从本地文件中取策略，文件没有则实例化默认策略
     * @return 策略
     */
    public Strategy getStrategyFromLocalFileOrDefault() {
        // A missing or empty file and a parse failure both arrive as null and lead to the same
        // default.
        Strategy local2strategy = localFileGetStrategy();
        return local2strategy == null ? newDefaultStrategy() : local2strategy;
    }
    /**
     * @category 写策略入文件
     * @param strategy
     * @return true为成功
     */
    public boolean writeStrategyToFile(Strategy strategy) {
        String content = strategy.content;
        // Empty content writes nothing and returns false. A strategy without raw content, such as
        // the default whose content is "", therefore never replaces the file.
        return StringUtil.isEmpty(content) ? false : IOUtil.write("RptKVStrategy.txt",
                Base64.encode(content.getBytes(), Base64.DEFAULT), context);
    }
    /**
     * @category 获取本地文件策略
     *
     * @return 策略，失败为null
     */
    public Strategy localFileGetStrategy() {
        Strategy strategy = null;
        // This name must match the one used in writeStrategyToFile for the cache to be found.
        String result = IOUtil.read("RptKVStrategy.txt", context);
        log.info("local file strategy loading:" + result);
        if (!StringUtil.isEmpty(result))
            try {
                strategy = Strategy.parseStrategy(result);
            } catch (Exception e) {
                log.severe(String.format("local file get strategy fail, because of %s", e.getMessage()));
            }
        return strategy;
    }
    /**
     * @category 服务器获取策略
     *
     * @return 策略，失败为null
     */
    public Strategy httpGetStrategy() {
        Strategy strategy = null;
        try {
            HttpGet httpGet = new HttpGet("http://kvstat.example/kvinfo.php");
            HttpResponse httpResponse = CommonUtils.getHttpClient().execute(httpGet);
            // Any status other than 200 leaves the result null without a log entry.
            if (httpResponse.getStatusLine().getStatusCode() == 200) {
                String result = EntityUtils.toString(httpResponse.getEntity());
                if (!StringUtil.isEmpty(result)) {
                    // The body is URL-decoded as UTF-8 before parsing; if the decoded text is
                    // empty, the result is also null.
                    String setting_strategy = URLDecoder.decode(result, "utf-8");
                    if (!StringUtil.isEmpty(setting_strategy))
                        strategy = Strategy.parseStrategy(setting_strategy);
                }
            }
        } catch (Exception e) {
            // Every exception, whether from the network, decoding or parsing, ends here, so
            // callers only ever see null, never an exception.
            log.severe(String.format("http get strategy fail, because of %s", e.getMessage()));
        }
        return strategy;
    }
    /**
     * @category 默认策略
     *
     * @return 默认策略
     */
    private Strategy newDefaultStrategy() {
        // All settings are strings, matching the form of parsed strategies. content stays empty,
        // so this default is never persisted.
        Strategy strategy = new Strategy();
        strategy.enabled = "true";
        strategy.domainRetryCount = "2";
        strategy.iplist = "203.0.113.1,203.0.113.2,203.0.113.3,203.0.113.4,203.0.113.5,203.0.113.6";
        strategy.actionSample = "";
        strategy.cacheClickEvents = "false";
        strategy.clickEventItems = "5";
        strategy.clickEventInterval = "30";
        strategy.actionPriority = "";
        strategy.defaultPriority = "1";
        strategy.eventPartition = "0";
        strategy.sendThreadNum = "1";
        strategy.content = "";
        return strategy;
    }
}
