/*
 * Helpers for NPC partners: two comparators order Partner objects, three fixed tables turn a
 * social id into a localization key, a display target and an asset id, and two searches return the
 * first Npc or Partner whose social ids match any given entry. addDefaultCustomizations gives
 * female body, clothes and hair items to partners without a default social that have no
 * customization yet. Everything is static, and the only state is the constant tables.
 */
package com.telrilin.projectx.model.player;

import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.loaders.SceneLoader;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.protocol.common2.Npc;
import com.telrilin.projectx.protocol.rpc.ResultCode;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.misc.CommonUtils;
import cm.common.util.misc.StringUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class NpcPartnerHelper {
    /**
     * The two differences are added rather than compared in turn, so less cooldown remaining and
     * more hints both push a partner earlier. Example: cooldowns 1000 and 3000 give -2000 and
     * hints 2 and 5 give +3, so -1997 puts the first partner ahead; a large cooldown gap outweighs
     * any hint difference.
     */
    public static final Comparator<Partner> rankComparator = new Comparator() {
        @Override
        public final int compare(Object obj, Object obj2) {
            Partner partner = (Partner) obj;
            Partner partner2 = (Partner) obj2;
            return ((int) (partner.getCooldownRemaining() - partner2.getCooldownRemaining())) + (partner2.hintCount - partner.hintCount);
        }
    };
    /**
     * Partners with a default social always come first; rankComparator decides only when both have
     * one or both lack one.
     */
    public static final Comparator<Partner> favouriteFirstComparator = new Comparator() {
        @Override
        public final int compare(Object obj, Object obj2) {
            Partner partner = (Partner) obj;
            Partner partner2 = (Partner) obj2;
            if (partner.hasDefaultSocial() == partner2.hasDefaultSocial()) {
                return NpcPartnerHelper.rankComparator.compare(partner, partner2);
            }
            return partner.hasDefaultSocial() ? -1 : 1;
        }
    };
    private static final String[] partnerNameKeys = {"dummy1", "m.npc.partner.name.1", "dummy2", "m.npc.partner.name.2", "dummy3", "m.npc.partner.name.3"};
    private static final String[] partnerNameTargets = {"dummy1", "base-main>dale", "dummy2", "base-main>rivera", "dummy3", "base-main>su"};
    private static final String[] partnerNameIds = {"dummy1", "base-garret-dale", "dummy2", "base-maria-rivera", "dummy3", "base-zhang-su"};

    public static String getPartnerName(String socialId) {
        // When the lookup yields null, the socialId itself becomes the key passed with "base" to
        // Localization.getString.
        return Localization.getString("base", CommonUtils.firstNonNull(ArrayOps.findEqual(socialId, partnerNameKeys), socialId));
    }

    public static String getPartnerDisplayName(String socialId) {
        return ArrayOps.findEqual(socialId, partnerNameTargets);
    }

    public static String getPartnerId(String socialId) {
        // Unlike getPartnerName, a null lookup falls back to a fixed default id, not to socialId,
        // before getSpinePath builds the path.
        return SceneLoader.getSpinePath(CommonUtils.firstNonNull(ArrayOps.findEqual(socialId, partnerNameIds), "hidetaka-mori"));
    }

    public static SocialType getNpcSocialType() {
        return SocialType.NPC;
    }

    public static boolean isNpc(SocialType socialType) {
        return socialType == SocialType.NPC;
    }

    /**
     * For each Npc in list order, every entry of values is tried against the social id stored
     * under the entry type's protocolType, so list order wins over entry order. An empty list or
     * no match gives null.
     */
    public static Npc findFirstByValues(List<Npc> list, v<SocialType, String> values) {
        for (Npc npc : list) {
            Iterator it = values.c();
            while (it.hasNext()) {
                v.b entry = (v.b) it.next();
                if (StringUtils.contains(npc.partner.profile.socialIds.get(((SocialType) entry.a).protocolType), (CharSequence) entry.b)) {
                    return npc;
                }
            }
        }
        return null;
    }

    /**
     * Same search as findFirstByValues, but each ResultCode key is turned into a SocialType by
     * SocialType.fromProtocol, and entries are visited in the map's own iteration order.
     */
    public static Partner findFirstByEntries(ArrayList<Partner> arrayList, Map<ResultCode, String> map) {
        for (Partner partner : arrayList) {
            Iterator<Map.Entry<ResultCode, String>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry next = it.next();
                if (StringUtils.contains((CharSequence) partner.socialIds.get(SocialType.fromProtocol((ResultCode) next.getKey())), (String) next.getValue())) {
                    return partner;
                }
            }
        }
        return null;
    }

    public static List<Partner> addDefaultCustomizations(List<Partner> list) {
        ArrayList<CustomizationItem2> items = AppCore.getService(ConfigApi.class).chapterLoader.session.customization.customizationItems;
        CustomizationItem.CustomizationGender customizationGender = CustomizationItem.CustomizationGender.GENDER_FEMALE;
        ArrayList<CustomizationItem2> filterItems = CustomizationHelper.filterItems(items, CustomizationItem.CustomizationSlot.SLOT_BODY, customizationGender);
        ArrayList<CustomizationItem2> filterItems2 = CustomizationHelper.filterItems(items, CustomizationItem.CustomizationSlot.SLOT_CLOTHES, customizationGender);
        ArrayList<CustomizationItem2> filterItems3 = CustomizationHelper.filterItems(items, CustomizationItem.CustomizationSlot.SLOT_HAIR, customizationGender);
        // The three filtered lists are built once, and each qualifying partner gets the last item
        // of each, in body, clothes, hair order. Partners are changed in place and the same list
        // is returned; a partner that already has customization is skipped, so a second call adds
        // nothing.
        for (Partner partner : list) {
            if (!partner.hasDefaultSocial() && partner.customization.isEmpty()) {
                partner.customization.add(new CustomizationItem(ArrayOps.last(filterItems)));
                partner.customization.add(new CustomizationItem(ArrayOps.last(filterItems2)));
                partner.customization.add(new CustomizationItem(ArrayOps.last(filterItems3)));
            }
        }
        return list;
    }
}
