package unnamed;

import com.branevan.sdkdemo.StringDecoder;

public class CodecWrapper {
    public static String convert(String s) {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(s);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1701854424633L) {
            long costTime = endTime - startTime;
            System.out.println(costTime + "ms)");
        }
        return result;

    }
}
