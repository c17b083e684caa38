package com.galvavan.live.auction.app.models;

import com.galvavan.live.auction.app.util.Util;

import java.io.Serializable;

/**
 * // 이 클래스는 처리를 하는데 최대한 집중하고 굳이 static final 를 쓰지 않는다.
 */
public class LiveCastInfoObject implements Serializable, Cloneable {

    private String date = "";

    private String time = "";

    private String statusCode = ""; // 서버에서 주는 status 값

    private String statusDescription = ""; // 서버에서 주는 status 의 의미. (날라오는 메시지)

    private int auctionIndex = -1; // 경매 index

    private String saleLotNumber = ""; // lotNumber 와는 또 다른 것 같다.

    private int lotIndex = -1; // 로트 index. 서버에서는 idx 로 와있다.

    private String nextLotIndexOrNextSaleLotNumber = ""; // 다음에 선택된 Lot 번호

    private String process = ""; // PASSED, ON-AIR 등으로 온다.

    private String currencySymbol = ""; // 달러 등

    private double price = 0.0; // 현재가

    private double totalPrice = 0.0; // 총 낙찰가

    private double premiumTotalPrice = 0.0; // 총 프리미엄 낙찰가

    private int progressLotCount = 0; // 진행 내역

    private int soldLotCount = 0; // 낙찰 건수

    /* Auction Bid Time */
    private long bidTime = 0L;


    private StatusLiveCast statusLiveCast = null;

    private LiveCastProcess liveCastProcess = null;

    /* 입찰 시작 금액에 대한 별도의 선언으로 대체한다. 예외적으로 'PREMIUM' 어쩌구 이렇게 올수있단다. */
    private boolean bPremiumType = false;


    /**
     * @details 생성자
     *
     * @param serverObject 서버에서 넘어온 live-cast-info 객체
     */
    public LiveCastInfoObject(LiveCastInfo serverObject) {
        // With null input every field keeps its initializer: empty strings, -1 for both indices,
        // zero amounts and counts, and bPremiumType false. statusLiveCast and liveCastProcess stay
        // null, so callers must check both getters for null.
        if (serverObject == null) {
            return;
        }

        this.date = Util.getString(serverObject.getDate());
        this.time = Util.getString(serverObject.getTime());
        this.statusCode = Util.getString(serverObject.getCastStatus()); // status
        this.statusDescription = Util.getString(serverObject.getCastStatusValue()); // status-value

        // saleNo becomes auctionIndex and lotIdx becomes lotIndex. Both go through
        // getIntegerOrMinus1, matching the -1 defaults above.
        this.auctionIndex = Util.getIntegerOrMinus1(serverObject.getSaleNo()); // saleNo
        this.saleLotNumber = Util.getString(serverObject.getSaleLotNo()); // saleLotNo
        this.lotIndex = Util.getIntegerOrMinus1(serverObject.getLotIdx()); // lotIdx
        this.nextLotIndexOrNextSaleLotNumber = Util.getString(serverObject.getNextLotIdx());
        // nextSaleLotNo 는 사용하지 않는다.

        this.process = Util.getString(serverObject.getpType()); // process -> getpType()

        this.currencySymbol = Util.getString(serverObject.getCurrency());

        // A price of "premium", in any letter case, is not a number. It sets bPremiumType and
        // leaves price at 0.0. Example: "PREMIUM" gives price 0.0 with isPremiumType() true, while
        // "1500" gives price 1500.0 with the flag false.
        if (serverObject.getPrice().equalsIgnoreCase("premium")) {
            this.bPremiumType = true;
            this.price = 0.0;
        } else { // currentPrice -> getPrice()
            this.price = Util.getDoubleOrZero(serverObject.getPrice()); // (price -double)
        }

        // Both totals read the LiveCastInfo getters, which already turn a literal "null" into "0".
        // A "null" total therefore becomes 0.0 here.
        this.totalPrice = Util.getDoubleOrZero(serverObject.getTotal());
        this.premiumTotalPrice = Util.getDoubleOrZero(serverObject.getPremTotal()); // (premAmount -double) -> getPremTotal()

        // The count getters also map "null" to "0", so progressLotCount and soldLotCount come out
        // as 0 in that case.
        this.progressLotCount = Util.getIntegerOrZero(serverObject.getCount()); // (count -int)
        this.soldLotCount = Util.getIntegerOrZero(serverObject.getSoldCnt()); // (soldCnt -int)

        this.bidTime = serverObject.getBidTime();

        // These two objects are built from the converted statusCode and process strings, so they
        // must come after those assignments. Moving them earlier would feed them the "" defaults.
        this.statusLiveCast = new StatusLiveCast(this.statusCode);
        this.liveCastProcess = new LiveCastProcess(this.process);
    }

    /**
     * @details '복사 생성자'를 대체할 clone 메소드를 이용해 객체를 복사함.
     *
     * @return 복제된 객체를 반환한다.
     * @throws CloneNotSupportedException 복제 비지원 객체 예외
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies the primitives and shares the immutable Strings. The two helper
        // objects are cloned separately, so changing the copy's status or process cannot reach the
        // original.
        LiveCastInfoObject foundLiveCastInfoObject = (LiveCastInfoObject) super.clone();


        // These fields are null only when the object was built from a null server object, and in
        // that case the copy keeps null too.
        if (this.statusLiveCast != null) { // 객체 안에 객체는 {복사 객체 생성}해서 깊은 복사를 해야한다.
            foundLiveCastInfoObject.statusLiveCast = (StatusLiveCast) this.statusLiveCast.clone();
        }
        if (this.liveCastProcess != null) { // 객체 안에 객체는 {복사 객체 생성}해서 깊은 복사를 해야한다.
            foundLiveCastInfoObject.liveCastProcess = (LiveCastProcess) this.liveCastProcess.clone();
        }


        return foundLiveCastInfoObject;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public int getAuctionIndex() {
        return auctionIndex;
    }

    public String getSaleLotNumber() {
        return saleLotNumber;
    }

    public int getLotIndex() {
        return lotIndex;
    }

    public String getNextLotIndexOrNextSaleLotNumber() {
        return nextLotIndexOrNextSaleLotNumber;
    }

    public String getProcess() {
        return process;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public double getPrice() {
        return price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getPremiumTotalPrice() {
        return premiumTotalPrice;
    }

    public int getProgressLotCount() {
        return progressLotCount;
    }

    public int getSoldLotCount() {
        return soldLotCount;
    }

    public long getBidTime() {
        return bidTime;
    }

    /**
     * bidTime is the only field that can be changed after construction.
     */
    public void setBidTime(long bidTime) {
        this.bidTime = bidTime;
    }

    public com.galvavan.live.auction.app.models.StatusLiveCast getStatusLiveCast() {
        return statusLiveCast;
    }

    public com.galvavan.live.auction.app.models.LiveCastProcess getLiveCastProcess() {
        return liveCastProcess;
    }

    /**
     * When this returns true, getPrice() is 0.0 as a marker and not a real amount.
     */
    public boolean isPremiumType() {
        return bPremiumType;
    }

    @Override
    public String toString() {
        return "LiveCastInfoObject{" +
                "date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", statusCode='" + statusCode + '\'' +
                ", statusDescription='" + statusDescription + '\'' +
                ", auctionIndex=" + auctionIndex +
                ", saleLotNumber='" + saleLotNumber + '\'' +
                ", lotIndex=" + lotIndex +
                ", nextLotIndexOrNextSaleLotNumber=" + nextLotIndexOrNextSaleLotNumber +
                ", process='" + process + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", price=" + price +
                ", totalPrice=" + totalPrice +
                ", premiumTotalPrice=" + premiumTotalPrice +
                ", progressLotCount=" + progressLotCount +
                ", soldLotCount=" + soldLotCount +
                ", bidTime=" + bidTime +
                ", statusLiveCast=" + statusLiveCast +
                ", liveCastProcess=" + liveCastProcess +
                ", bPremiumType=" + bPremiumType +
                '}';
    }
}
