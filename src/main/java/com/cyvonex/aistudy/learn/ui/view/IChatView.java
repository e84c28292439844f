/*
 * Marks the chat screen's view in the MVP contract and adds no callbacks beyond MVPBaseInter.
 */
package com.cyvonex.aistudy.learn.ui.view;

import com.melderio.cyvonex.engine.base.mvp.MVPBaseInter;

public interface IChatView extends MVPBaseInter {

}
