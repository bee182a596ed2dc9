/*
 * Pairs a resource and name with an integer amount; the Resource2 constructor converts its type
 * through PlayerResources2.toResource and uses its id as name.
 */
package com.telrilin.projectx.api.minigames.scope;

import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.common.cost.Resource2;

public final class ResourceAmount {
    public Resource resource;
    public String name;
    public int amount;

    public ResourceAmount(Resource2 resource, int amount) {
        this(PlayerResources2.toResource(resource.type), resource.id, amount);
    }

    public ResourceAmount(Resource resource, String id, int amount) {
        this.resource = resource;
        this.name = id;
        this.amount = amount;
    }

    @Override
    public final String toString() {
        // The name is left out, e.g. amount 5 prints "5 " followed by the resource.
        return amount + " " + resource.toString();
    }
}
