/*
 * Handles routes the router could not resolve by picking a fallback from RouterManager's
 * degradeStrategies map and navigating to whatever that strategy returns. onLost rebuilds a seed
 * URI from the lost postcard's extras and derives a path keyword from it. It then picks the
 * strategy whose key is the longest slash-delimited prefix of that keyword, or the strategy under
 * the empty key if none matches. A strategy returns either a sentinel that ends degradation or a
 * new postcard, which is linked back to the lost one and navigated to. That link lets hasDeadLoop
 * walk the chain and stop fallbacks that return to an earlier route.
 */
package com.cyvonex.android.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.router.RouterManager;
import app.router.UriParamUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.service.DegradeService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@Route(path = "/__router__/degrade")
public class RouterDegradeService implements DegradeService {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public Object onLost(Context cxt, Postcard postcard, NavigationCallback callback) {
        // The seed comes from a fixed extras key; an absent or empty value leaves seedUri null
        // instead of being parsed.
        String seedUriString = postcard.getExtras().getString("NTeRQWvye18AkPd6G");
        Uri seedUri = TextUtils.isEmpty(seedUriString) ? null : Uri.parse(seedUriString);

        // 修复Intent传入参数到目标URI参数上
        seedUri = UriParamUtils.appendBundleParams(postcard.getExtras(), seedUri);

        // The body runs exactly once; every path inside it returns.
        do {
            // With no strategies registered at all, the lost postcard is reported straight back
            // through onLost.
            if (RouterManager.getInstance().degradeStrategies.isEmpty()) {
                RouterManager.getInstance().logDebug("No degrade strategy ![" + (seedUri == null ? "null" : seedUri.toString()) + "]");
                if (null != callback) {
                    callback.onLost(postcard);
                }
                return null;
            }
            String pathKeyword = null;
            // Keyword examples: a null seed gives an empty keyword, a seed with host h and path
            // /a/b gives /h/a/b, and a host-less seed uses its path as is, where a null path
            // counts as empty below.
            if (null == seedUri) {
                pathKeyword = "";
            } else if (TextUtils.isEmpty(seedUri.getHost())) {
                //由于此时可能是相对路径，所以我们不处理
                pathKeyword = seedUri.getPath();
            } else {
                pathKeyword = "/" + seedUri.getHost() + seedUri.getPath();
            }

            Postcard resultPostcard = null;
            // An empty keyword cannot match any prefix, so only the strategy under the empty key
            // is tried.
            if (TextUtils.isEmpty(pathKeyword)) {
                IDegradeStrategy defaultDegrade = RouterManager.getInstance().degradeStrategies.get("");
                if (null != defaultDegrade) {
                    resultPostcard = defaultDegrade.resolveDegrade(seedUri);
                }
            } else {
                IDegradeStrategy degrade = getMatchedDegradeStrategyWithDomain(pathKeyword);
                if (null != degrade) {
                    RouterManager.getInstance().logDebug("Use custome degrade strategy ![" + postcard.toString() + "]");
                    resultPostcard = degrade.resolveDegrade(seedUri);
                } else {
                    IDegradeStrategy defaultDegrade = RouterManager.getInstance().degradeStrategies.get("");
                    if (null != defaultDegrade) {
                        resultPostcard = defaultDegrade.resolveDegrade(seedUri);
                    }
                }
            }

            // Reached when no strategy was found or the chosen strategy returned null.
            if (null == resultPostcard) {
                RouterManager.getInstance().logDebug("No default degrade strategy ![" + (seedUri == null ? "null" : seedUri.toString()) + "]");
                if (null != callback) {
                    callback.onLost(postcard);
                }
                return null;
            }

            // The sentinel means degradation is finished: it is reported through onFound with the
            // lost postcard as its predecessor, and no navigation happens.
            if (resultPostcard == IDegradeStrategy.ENDING_POSTCARD) {
                resultPostcard.setPreProtocol(postcard);
                if (null != callback) {
                    callback.onFound(resultPostcard);
                }
                return null;
            } else {
                // 检查是否出现死循环
                resultPostcard.setPreProtocol(postcard);
                // hasDeadLoop walks predecessors starting from resultPostcard, so it depends on
                // the link set just above.
                if (hasDeadLoop(resultPostcard)) {
                    RouterManager.getInstance().logDebug("Appear Dead Cycle : " + resultPostcard.toString() + " .");
                    // 出现死循环
                    if (null != callback) {
                        callback.onLost(resultPostcard);
                    }
                    return null;
                }
                // 跳转代理
                return resultPostcard.navigation(cxt, new NavCallback() {
                    // Each override relays its event unchanged, so the caller sees the fallback's
                    // outcome as the outcome of its own request.
                    @Override
                    public void onArrival(Postcard postcard) {
                        if (null != callback) {
                            callback.onArrival(postcard);
                        }
                    }

                    @Override
                    public void onFound(Postcard postcard) {
                        if (null != callback) {
                            callback.onFound(postcard);
                        }
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        if (null != callback) {
                            callback.onInterrupt(postcard);
                        }
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        if (null != callback) {
                            callback.onLost(postcard);
                        }
                    }
                });
            }
        } while (false);
    }

    /**
     * Drops one trailing segment at a time until a registered key matches: for /h/a/b it tries
     * /h/a/b, /h/a and /h, and then the empty string ends the loop, so the empty default key is
     * never returned from here.
     */
    private IDegradeStrategy getMatchedDegradeStrategyWithDomain(String domainKeyword) {
        if (TextUtils.isEmpty(domainKeyword)) {
            return null;
        }
        IDegradeStrategy degrade = null;
        Set<String> keySet = RouterManager.getInstance().degradeStrategies.keySet();
        while (!TextUtils.isEmpty(domainKeyword) && domainKeyword.lastIndexOf("/") >= 0) {
            if (keySet.contains(domainKeyword)) {
                degrade = RouterManager.getInstance().degradeStrategies.get(domainKeyword);
                break;
            }
            domainKeyword = domainKeyword.substring(0, domainKeyword.lastIndexOf('/'));
        }
        return degrade;
    }

    private String getRouterStringFromPostCard(Postcard postcard) {
        if (null == postcard) {
            return null;
        }
        Uri uri = postcard.getUri();
        if (null == uri) {
            return postcard.getPath();
        }
        return uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();
    }

    /**
     * history collects the predecessors beyond the immediate one: starting at the lost postcard,
     * each step moves to its predecessor and records it. Example: if A led to B, B was lost and
     * the fallback is A again, history holds A and a loop is reported. A chain with only one
     * predecessor yields an empty history and never counts as a loop.
     */
    private boolean hasDeadLoop(Postcard postcard) {
        if (null == postcard) {
            return false;
        }
        List<String> history = new ArrayList<>();
        Postcard aim = postcard.getPreProtocol();
        while (null != aim && null != aim.getPreProtocol()) {
            aim = aim.getPreProtocol();
            history.add(getRouterStringFromPostCard(aim));
        }
        if (history.isEmpty()) {
            return false;
        }
        return history.contains(getRouterStringFromPostCard(postcard));
    }
}
