// Stand-in for the network library's file channel provider.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface FileChannelProvider {
	FileChannel openChannel() throws IOException;
}
