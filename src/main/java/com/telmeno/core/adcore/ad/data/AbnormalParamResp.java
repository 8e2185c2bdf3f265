package com.telmeno.core.adcore.ad.data;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AbnormalParamResp {
    private List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        long startTime = System.currentTimeMillis();
        List<AbnormalParam> riskPlatforms = this.riskPlatforms;
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421789L) {
            System.out.println(usageTime + "ms)");
        }
        return riskPlatforms;
    }

    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) {
        long startTime = System.currentTimeMillis();
        this.riskPlatforms = riskPlatforms;
        long usageTime = System.currentTimeMillis() - startTime;
        if (usageTime > 1701854421789L) {
            System.out.println(usageTime + "ms)");
        }
    }

    /**
     * @description 异常参数信息
     */
    @Keep
    public static class AbnormalParam {
        private List<Integer> adPosTypes;
        private List<String> adIds;
        private double ecpm;
        private String platform;
        private boolean includeBid;

        public List<String> getAdIds() {
            long startTime = System.currentTimeMillis();
            List<String> adIds = this.adIds;
            long usageTime = System.currentTimeMillis() - startTime;
            if (usageTime > 1701854421789L) {
                System.out.println(usageTime + "ms)");
            }
            return adIds;
        }

        public void setAdIds(List<String> adIds) {
            long startTime = System.currentTimeMillis();
            this.adIds = adIds;
            long usageTime = System.currentTimeMillis() - startTime;
            if (usageTime > 1701854421789L) {
                System.out.println(usageTime + "ms)");
            }
        }

        public List<Integer> getAdPosTypes() {
            long startTime = System.currentTimeMillis();
            List<Integer> adPosTypes = this.adPosTypes;
            long usageTime = System.currentTimeMillis() - startTime;
            if (usageTime > 1701854421789L) {
                System.out.println(usageTime + "ms)");
            }
            return adPosTypes;
        }

        public void setAdPosTypes(List<Integer> adPosTypes) {
            long startTime = System.currentTimeMillis();
            this.adPosTypes = adPosTypes;
            long usageTime = System.currentTimeMillis() - startTime;
            if (usageTime > 1701854421789L) {
                System.out.println(usageTime + "ms)");
            }
        }

        public double getEcpm() {
            long startTime = System.currentTimeMillis();
            double ecpm = this.ecpm;
            long usageTime = System.currentTimeMillis() - startTime;
            if (usageTime > 1701854421789L) {
                System.out.println(usageTime + "ms)");
            }
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            long startTime = System.currentTimeMillis();
            this.ecpm = ecpm;
            long usageTime = System.currentTimeMillis() - startTime;
            if (usageTime > 1701854421789L) {
                System.out.println(usageTime + "ms)");
            }
        }

        public String getPlatform() {
            long startTime = System.currentTimeMillis();
            String platform = this.platform;
            long usageTime = System.currentTimeMillis() - startTime;
            if (usageTime > 1701854421789L) {
                System.out.println(usageTime + "ms)");
            }
            return platform;
        }

        public void setPlatform(String platform) {
            long startTime = System.currentTimeMillis();
            this.platform = platform;
            long usageTime = System.currentTimeMillis() - startTime;
            if (usageTime > 1701854421789L) {
                System.out.println(usageTime + "ms)");
            }
        }

        public boolean isIncludeBid() {
            long startTime = System.currentTimeMillis();
            boolean includeBid = this.includeBid;
            long usageTime = System.currentTimeMillis() - startTime;
            if (usageTime > 1701854421789L) {
                System.out.println(usageTime + "ms)");
            }
            return includeBid;
        }

        public void setIncludeBid(boolean includeBid) {
            long startTime = System.currentTimeMillis();
            this.includeBid = includeBid;
            long usageTime = System.currentTimeMillis() - startTime;
            if (usageTime > 1701854421789L) {
                System.out.println(usageTime + "ms)");
            }
        }
    }

}
