package cn.com.cyvonex.libs.rookieconfig.core.http;

/**
 * Picks the chain a request tries first. Each chain keeps the average time of its requests (a
 * failed one counts as the engine's timeout); once both chains have been timed the weights are set
 * in inverse proportion to those averages and reported to the engine's ChainMonitor.
 */
public final class SmartSelector {

    private static final SmartSelector INSTANCE = new SmartSelector();

    private int emasWeight = 0;
    private int httpWeight = 100;
    private long httpTotal;
    private int httpCount;
    private long longChainTotal;
    private int longChainCount;

    private SmartSelector() {
    }

    public static SmartSelector getInstance() {
        return INSTANCE;
    }

    public synchronized void setChainStrategy(ChainStrategy chainStrategy) {
        if (chainStrategy == null) {
            return;
        }
        emasWeight = chainStrategy.emasWeight;
        httpWeight = chainStrategy.httpWeight;
        httpTotal = longChainTotal = 0;
        httpCount = longChainCount = 0;
    }

    /** True when HTTP is to be tried first; a tie goes to HTTP. */
    public synchronized boolean shouldUseHttp(int reqHash) {
        return httpWeight >= emasWeight;
    }

    public void calculateTime(int reqHash, boolean isHttp, long ms) {
        long httpAverage;
        long longChainAverage;
        int newEmasWeight;
        int newHttpWeight;
        synchronized (this) {
            if (isHttp) {
                httpTotal += ms;
                httpCount++;
            } else {
                longChainTotal += ms;
                longChainCount++;
            }
            if (httpCount == 0 || longChainCount == 0) {
                return;
            }
            httpAverage = httpTotal / httpCount;
            longChainAverage = longChainTotal / longChainCount;
            long sum = httpAverage + longChainAverage;
            httpWeight = sum == 0 ? 50 : (int) (100 * longChainAverage / sum);
            emasWeight = 100 - httpWeight;
            newEmasWeight = emasWeight;
            newHttpWeight = httpWeight;
        }
        ChainMonitor monitor = HttpEngine.getInstance().getChainMonitor();
        monitor.onGetTime(longChainAverage, httpAverage);
        monitor.onAdjustStrategy(newEmasWeight, newHttpWeight, ChainMonitor.TYPE_NONE, ChainMonitor.TYPE_NONE);
    }
}
