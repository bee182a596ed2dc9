/*
 * Lets the player pick social friends to invite for a model that supplies the name, title, icon
 * and key texts. setup stores the model, the friend loader and the result callback, fills the
 * labels, and asks the loader for friends. friendsLoadedCallback builds the list rows and selects
 * everyone. refreshState recomputes the progress bar, the select-all box and the invite button
 * from the shared friendLists. A "partners_updated" notice reruns setup with the stored arguments.
 * The invite button closes the popup and passes the selected friends to the callback.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.Named;
import cm.common.gdx.builder.Titled;
import cm.common.gdx.builder.Iconic;
import cm.common.gdx.builder.Keyed;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NamedNoticeSubscriber;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Callbacks;
import cm.common.util.array.ArrayUtils;
import cm.common.util.functional.LangHelper;
import cm.common.util.SelectableUtils;

import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialUserInfo;
import com.telrilin.projectx.api.social.SocialUserList;
import com.telrilin.projectx.gen.overlay.InviteProgressScreen;
import com.telrilin.projectx.gen.overlay.ScrollBarWidget;
import com.telrilin.projectx.gen.overlay.LookupList;
import com.telrilin.projectx.gen.overlay.SocialUserItem;
import com.telrilin.projectx.gen.overlay.InviteFriendsList;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.screen.DialogPopup;
import com.telrilin.projectx.screen.components.StatefulImageButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InvitePopup<T extends Named & Titled & Iconic & Keyed> extends DialogPopup {
    private T model;
    private Callbacks.Consumer<Callbacks.BiConsumer<List<SocialUserInfo>, String>> friendsLoader;
    private Callbacks.Consumer<List<SocialUserInfo>> selectedCallback;

    /**
     * Holds one list widget per row of up to two friends, and is null or empty while no friends
     * are loaded. Every selection query and the progress count read it.
     */
    private InviteFriendsList[] friendLists;

    public InvitePopup() {
        super("base.popup.invite");
        final LookupList scroll = findActor("popup_area");
        scroll.setClip(false);
        scroll.setAlign(CreateHelper.CAlign.TOP);
        scroll.setPadTop(-15);
        final StatefulImageButton selectAll = findActor("selectAll");
        // Applies the button's current selected state to every friend in every list.
        selectAll.a((com.badlogic.gdx.scenes.scene2d.f) new e() {
            @Override
            public void a(InputEvent event) {
                if (!ArrayUtils.isEmpty(friendLists)) {
                    SelectableUtils.setSelectedAll(selectAll.isSelected(), friendLists);
                }
                refreshState();
            }
        });
        com.badlogic.gdx.scenes.scene2d.ui.f selectAllLabel = findActor("selectAllLbl");
        // A click on the label does not change the button, so the handler toggles the button
        // itself before applying its state to all friends.
        selectAllLabel.a(new e() {
            @Override
            public void a(InputEvent event) {
                if (!ArrayUtils.isEmpty(friendLists)) {
                    SelectableUtils.toggleSelected(selectAll);
                    SelectableUtils.setSelectedAll(selectAll.isSelected(), friendLists);
                }
                refreshState();
            }
        });

        final StatefulImageButton inviteBtn = findActor("btn");
        inviteBtn.a((com.badlogic.gdx.scenes.scene2d.f) new e() {
            @Override
            public void a(InputEvent event) {
                close();

                List<SocialUserInfo> selectedFriends = getSelectedFriends();
                // The selection passed to the callback is bounded with ArrayUtils.limitSize at 50.
                ArrayUtils.limitSize(selectedFriends, 50);
                if (selectedCallback != null) {
                    selectedCallback.accept(selectedFriends);
                }
            }
        });

        // Reruns setup only after setup has supplied all three values, so a notice that arrives
        // earlier is ignored.
        new NamedNoticeSubscriber(SocialApi.class, "partners_updated") {
            @Override
            protected void deliver(Notice notice) {
                super.deliver(notice);
                if (model != null && friendsLoader != null && selectedCallback != null) {
                    setup(model, friendsLoader, selectedCallback);
                }
            }
        };
    }

    /**
     * Can be called again, as the notice subscriber does. The previous lists are handed off, the
     * labels are refilled, and a fresh load is started.
     */
    public final void setup(T model, Callbacks.Consumer<Callbacks.BiConsumer<List<SocialUserInfo>, String>> friendsLoader,
                      Callbacks.Consumer<List<SocialUserInfo>> selectedCallback) {
        this.model = model;
        this.friendsLoader = friendsLoader;
        this.selectedCallback = selectedCallback;
        com.badlogic.gdx.scenes.scene2d.m.d(friendLists);
        setLabelText("title", model.getName());
        setLabelText("text", model.getTitle());
        setLabelText("btn_text", model.getIcon());

        refreshState();
        // The loader receives friendsLoadedCallback and reports back through it with the friend
        // list or an error string.
        friendsLoader.accept(friendsLoadedCallback);
        setChildVisible("scroll_bar", false);
    }

    /**
     * Gathers the selected SocialUserInfo values from every list, in list order.
     */
    private List<SocialUserInfo> getSelectedFriends() {
        List<SocialUserInfo> result = new ArrayList();
        if (!ArrayUtils.isEmpty(friendLists)) {
            for (InviteFriendsList fl : friendLists) {
                Collections.addAll(result, SelectableUtils.selectedValues(SocialUserInfo.class, fl.items));
            }
        }
        return result;
    }

    private void refreshState() {
        InviteProgressScreen progress = findActor("progress_bar");
        StatefulImageButton invite = findActor("btn");
        invite.setDisabled(true);
        // The progress bar, the select-all button and its label are shown only while at least one
        // friend list exists.
        boolean visible = !ArrayUtils.isEmpty(friendLists);
        com.badlogic.gdx.scenes.scene2d.m.b(visible, progress);
        if (visible) {
            int totalFriends = 0;
            if (!ArrayUtils.isEmpty(friendLists)) {
                for (InviteFriendsList fl : friendLists) {
                    // Counts friends across all rows. For example, rows holding 2, 2 and 1 friends
                    // give a total of 5.
                    totalFriends += ArrayOps.isEmpty(fl.items) ? 0 : fl.items.length;
                }
            }
            int currentFriends = getSelectedFriends().size();

            progress.setInviteProgress(((Keyed) model).getKey(), currentFriends, totalFriends);

            // enable / disable 'invite'
            invite.setDisabled(currentFriends > 0);
            ((StatefulImageButton) findActor("selectAll")).setSelected(totalFriends == currentFriends);
        }
        setChildrenVisible(visible, new String[]{"selectAll", "selectAllLbl"});

        // The button's final state comes from the selection count: with no friend selected it is
        // both disabled and untouchable, otherwise it is enabled and touchable.
        StatefulImageButton button = findActor("btn");
        boolean disabled = getSelectedFriends().size() == 0;
        button.setDisabled(disabled);
        button.a(disabled ? Touchable.disabled : Touchable.enabled);
    }

    /**
     * Refreshes the state whenever a friend's selection changes.
     */
    private final ActorPropertyChange.a<SocialUserItem> selectionListener = new ActorPropertyChange.a() {
        @Override
        public void a(com.badlogic.gdx.scenes.scene2d.b actor, ActorPropertyChange.PropertyType type, Object userItem) {
            if (type == ActorPropertyChange.PropertyType.Selection) {
                refreshState();
            }
        }
    };

    private Callbacks.BiConsumer<List<SocialUserInfo>, String> friendsLoadedCallback = new Callbacks.BiConsumer<List<SocialUserInfo>, String>() {

        @Override
        public void accept(List<SocialUserInfo> in, String error) {
            // The result is dropped when the popup is off the stage (j_2 null).
            com.badlogic.gdx.scenes.scene2d.l listCategories = j_2;
            if (listCategories != null) {
                List<SocialUserList> lists = new ArrayList();
                // rearrange in array of arrays
                setChildVisible("no_friends_comp", ArrayUtils.isEmptyList(in));
                if (in != null) {
                    // An empty result shows the error text as the description and drops any
                    // existing lists.
                    if (ArrayUtils.isEmptyList(in)) {
                        setLabelText("description", error);
                        com.badlogic.gdx.scenes.scene2d.m.d(friendLists);
                        friendLists = null;
                        refreshState();
                    } else {
                        // Friends are paired two per row. For example, 5 friends give rows (0,1),
                        // (2,3) and a final single (4).
                        for (int i = 0; i < in.size(); i += 2) {
                            SocialUserInfo a = in.get(i);
                            if (i + 1 < in.size()) {
                                SocialUserInfo b = in.get(i + 1);
                                lists.add(new SocialUserList(a, b));
                            } else {
                                lists.add(new SocialUserList(a));
                            }
                        }
                        // just push lists
                        final SocialUserList[] listArray = ArrayUtils.toArray(SocialUserList.class, lists);
                        LookupList invite = findActor("popup_area");
                        final Callbacks.Supplier factory = AppCore.getService(PopupManager.class).loadResource("base.popup.invite", "userpic_area");
                        // Builds one InviteFriendsList per row, using the "userpic_area" resource
                        // of the invite popup as the factory.
                        friendLists = LangHelper.newArrayOfValues(InviteFriendsList.class, factory, listArray);
                        invite.clearItems();
                        invite.setItems(friendLists);
                        for (InviteFriendsList v : friendLists) {
                            // Attaches selectionListener to every item, so each selection change
                            // reruns refreshState.
                            v.applyToItems(selectionListener);
                        }
                        // init
                        StatefulImageButton selectAllButton = findActor("selectAll");
                        // Every friend starts selected, which also enables the invite button in
                        // the refreshState call that follows.
                        selectAllButton.setSelected(true);
                        SelectableUtils.setSelectedAll(selectAllButton.isSelected(), friendLists);
                        refreshState();
                        // refresh scroll bar
                        ScrollBarWidget scroll = findActor("scroll_bar");
                        com.badlogic.gdx.scenes.scene2d.m.b(true, scroll);
                        // Starts the scroll bar at the list's current scroll position.
                        scroll.setValue(invite.getScrollPosition());
                        listCategories.b(invite);
                    }
                } else {
                    // A null list is treated as a network failure: the localized error is shown
                    // and the lists are cleared.
                    setLabelText("description", Localization.getString("base", "m.error.network-error"));
                    setChildVisible("no_friends_comp", false);
                    com.badlogic.gdx.scenes.scene2d.m.d(friendLists);
                    friendLists = null;
                    refreshState();
                }
            }
        }
    };

}
