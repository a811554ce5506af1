/*
 * The float-ball settings of the ad config: the server's "configs" merged with its "htmls". Gson
 * fills it from that JSON or from the copy stored under sp.key.float_ball_config.
 */
package com.transsion.gamead.bean;

public class FloatBallConfig {
    /** "1" shows the ball. */
    public String floatBallSwitch;
    /** The H5 page a click on the ball opens. */
    public String floatBallUrl;
}
