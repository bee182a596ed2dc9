/*
 * Value object naming a gift request by gift type, social network type and optional sub id, with
 * equality and hashing defined over exactly those three fields so requests with the same values
 * compare equal and hash alike.
 */
package com.telrilin.projectx.api.inventory;

import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialType;

public final class GiftSocialRequest {
	/**
	 * Type of the gift.
	 */
	public GiftType type;
	/**
	 * Type of the social network.
	 */
	public SocialType authType;
	/**
	 * Additional object id, if the gift requires one.
	 */
	public String subId;

	public GiftSocialRequest() {
	}

	public GiftSocialRequest(GiftType type, SocialType authType, String subId) {
		this.type = type;
		this.authType = authType;
		this.subId = subId;
	}

	/**
	 * Combines authType, subId and type with the usual multiplier 31, treating null as 0, so it
	 * stays consistent with equals, which compares the same three fields.
	 */
	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((authType == null) ? 0 : authType.hashCode());
		result = prime * result + ((subId == null) ? 0 : subId.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison instead of instanceof; the class is final, so this only rejects
		// objects of other types.
		if (getClass() != obj.getClass())
			return false;
		GiftSocialRequest other = (GiftSocialRequest) obj;
		if (other == null)
			return false;
		else if (authType != other.authType)
			return false;
		else if (type != other.type)
			return false;
		else if (subId == null) {
			if (other.subId != null)
				return false;
		} else if (!subId.equals(other.subId))
			return false;
		return true;
	}

	@Override
	public final String toString() {
		return "GiftSocialRequest [type=" + type + ", authType=" + authType + ", giftSubId=" + subId + "]";
	}
}
