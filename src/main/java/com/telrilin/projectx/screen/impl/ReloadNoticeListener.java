/*
 * Each delivered notice runs the base delivery and then calls refreshList on the mailbox screen.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NamedNoticeSubscriber;

final class ReloadNoticeListener extends NamedNoticeSubscriber {
    final MailboxScreen screen;

    ReloadNoticeListener(MailboxScreen mailboxScreen, Class notice, String handler) {
        super(notice, handler);
        this.screen = mailboxScreen;
    }

    @Override
    public void deliver(Notice notice) {
        super.deliver(notice);
        this.screen.refreshList();
    }
}
