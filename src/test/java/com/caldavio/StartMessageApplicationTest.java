/*
 * Checks that the running application exports the four services on Dubbo port 20880. It does this
 * by sending a command to the Dubbo telnet console over a plain socket and reading the listing
 * that comes back.
 */
package com.caldavio;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class StartMessageApplicationTest extends AbstractServiceTest {

    @Test
    public void theFourServicesAreExportedOnTheDubboPort() throws Exception {
        StringBuilder listing = new StringBuilder();
        try (Socket telnet = new Socket("127.0.0.1", 20880)) {
            telnet.setSoTimeout(10000);
            OutputStream out = telnet.getOutputStream();
            // ls asks the console to list the exported service interfaces.
            out.write("ls\r\n".getBytes(StandardCharsets.UTF_8));
            InputStream in = telnet.getInputStream();
            byte[] buffer = new byte[4096];
            // The listing can arrive in several chunks, so the loop reads until the console prompt
            // comes back. The ten-second socket timeout ends a wait that never sees the prompt.
            while (!listing.toString().contains("dubbo>")) {
                int n = in.read(buffer);
                listing.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
            }
        }
        for (String service : new String[]{"MessageService", "AnnoucementService", "TransferService", "WeixinService"}) {
            // The assertion message is the full console output, so a failure shows what was
            // exported.
            assertTrue(listing.toString(), listing.toString().contains("com.caldavio.service." + service));
        }
    }
}
