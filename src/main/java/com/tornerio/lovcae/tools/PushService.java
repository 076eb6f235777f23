/*
 * Subclass of the JPush SDK's JCommonService with no members of its own, so all its behavior is
 * inherited.
 */
package com.tornerio.lovcae.tools;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
