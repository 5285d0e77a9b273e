// Stands in for org.amnezia.awg.config.Config of the AmneziaWG Android tunnel library: a parsed
// WireGuard-format config (one [Interface] section, any number of [Peer] sections, "Key = Value"
// lines, "#" comments). Text that is not such a config is rejected.
package org.amnezia.awg.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Config {
    private final List<Map<String, String>> peers;

    private Config(List<Map<String, String>> peers) {
        this.peers = Collections.unmodifiableList(peers);
    }

    public List<Map<String, String>> getPeers() {
        return peers;
    }

    /**
     * Unlike the library, whose parse throws its checked BadConfigException, decodes keys and
     * rejects unknown attributes, this stub throws IllegalArgumentException, keeps every value as
     * a raw string, accepts any key, and drops the checked [Interface] section, so there is no
     * getInterface.
     */
    public static Config parse(BufferedReader reader) throws IOException {
        Map<String, String> interfaceSection = null;
        List<Map<String, String>> peers = new ArrayList<>();
        Map<String, String> section = null;
        String line;
        int lineNumber = 0;
        while ((line = reader.readLine()) != null) {
            lineNumber++;
            int comment = line.indexOf('#');
            if (comment >= 0) {
                line = line.substring(0, comment);
            }
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("[")) {
                if ("[Interface]".equalsIgnoreCase(line)) {
                    if (interfaceSection != null) {
                        throw new IllegalArgumentException("Line " + lineNumber + ": more than one [Interface] section");
                    }
                    interfaceSection = new LinkedHashMap<>();
                    section = interfaceSection;
                } else if ("[Peer]".equalsIgnoreCase(line)) {
                    section = new LinkedHashMap<>();
                    peers.add(section);
                } else {
                    throw new IllegalArgumentException("Line " + lineNumber + ": unknown section " + line);
                }
                continue;
            }
            int equals = line.indexOf('=');
            if (section == null || equals <= 0) {
                throw new IllegalArgumentException("Line " + lineNumber + ": not a \"Key = Value\" line of a section");
            }
            section.put(line.substring(0, equals).trim().toLowerCase(), line.substring(equals + 1).trim());
        }
        if (interfaceSection == null) {
            throw new IllegalArgumentException("Missing [Interface] section");
        }
        if (!interfaceSection.containsKey("privatekey")) {
            throw new IllegalArgumentException("[Interface] has no PrivateKey");
        }
        for (Map<String, String> peer : peers) {
            if (!peer.containsKey("publickey")) {
                throw new IllegalArgumentException("[Peer] has no PublicKey");
            }
        }
        return new Config(peers);
    }
}
