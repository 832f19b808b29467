/*
 * Keeps a mutable set of LoadType routes, with a static slot for a shared registry. Removal
 * synchronizes on the registry, while reads lock the set itself.
 */
package app.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import checks.Intrinsics;

import network.LoadType;

public final class RouteRegistry {

  public static volatile RouteRegistry instance;
  public final Set routes;

  // Kind 2 keeps insertion order; every other kind uses a plain hash set.
  public RouteRegistry(int kind) {
    this(kind == 2 ? new LinkedHashSet() : new HashSet());
  }

  public synchronized void removeRoute(LoadType route) {
    Intrinsics.checkParameterIsNotNull(route, "route");
    this.routes.remove(route);
  }

  public Set getRoutes() {
    synchronized (routes) {
      // The returned set is a read-only view, not a copy, so later removals show through it.
      return Collections.unmodifiableSet(routes);
    }
  }

  public RouteRegistry(HashSet routes) {
    this.routes = routes;
  }
}
