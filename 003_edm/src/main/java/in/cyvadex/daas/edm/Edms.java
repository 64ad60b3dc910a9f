/*
 * Keeps a process-wide Edm per name, built by the factory on first request.
 */
package in.cyvadex.daas.edm;

import in.cyvadex.daas.edm.impl.DefaultEdm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one Edm per name, made through the EdmInstanceFactory on first use.
 */
public final class Edms {

    private static final EdmInstanceFactory edmInstanceFactory = DefaultEdm::new;

    private static final Map<String, Edm> edms = new ConcurrentHashMap<>();

    private Edms() {
    }

    public static Edm getEdm(String name) {
        // computeIfAbsent builds at most once per name, even when callers race.
        return edms.computeIfAbsent(name, key -> edmInstanceFactory.newInstance());
    }

}
