package cn.com.cyvonex.libs.rookieconfig.core.http;

/**
 * Starting weights of the two chains: the heavier one is tried first. SmartSelector moves the
 * weights towards the faster chain as requests are timed.
 */
public class ChainStrategy {

    public final int emasWeight;
    public final int httpWeight;

    public ChainStrategy(int emasWeight, int httpWeight) {
        this.emasWeight = emasWeight;
        this.httpWeight = httpWeight;
    }
}
