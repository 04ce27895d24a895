/*
 * Subclasses the JPush common service without adding or overriding any behaviour.
 */
package com.lorrovex.jianhuanxi.jpush;

import cn.jpush.android.service.JCommonService;

public class JGCommonService extends JCommonService{

}
