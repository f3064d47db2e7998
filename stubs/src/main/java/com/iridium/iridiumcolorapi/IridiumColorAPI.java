// Stand-in for IridiumColorAPI, which no registry we reach serves: it translates & colour codes,
// and leaves gradients and hex colours out.
package com.iridium.iridiumcolorapi;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class IridiumColorAPI {
    public static String process(String string) {
        return string.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }

    public static List<String> process(Collection<String> strings) {
        return strings.stream().map(IridiumColorAPI::process).collect(Collectors.toList());
    }
}
