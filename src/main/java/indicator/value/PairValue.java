/*
 * Holds two public int fields, first and second, each zero until set, behind plain getters and
 * setters, as an implementation of Value.
 */
package indicator.value;

import com.melderio.cyvonex.engine.commonui.LoopingViewPager.indicator.animation.data.Value;

public class PairValue implements Value {

    public int first;
    public int second;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
