/*
 * Holds upgrade details as public fields: an int alert status and five strings.
 */
package com.cyvonex.aistudy.home.bean;

public class UpgradeBean {

    public int alertStatus;
    public String latestVersion;
    public String updateUrl;
    public String updateContent;
    public String updateTitle;
    public String updateButton;
}
