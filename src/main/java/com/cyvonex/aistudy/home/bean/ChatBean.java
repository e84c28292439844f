/*
 * Holds a list of ChatData entries in its public intention field.
 */
package com.cyvonex.aistudy.home.bean;

import com.melderio.cyvonex.engine.business.bean.ChatData;

import java.util.List;

public class ChatBean {

    public List<ChatData> intention;
}
