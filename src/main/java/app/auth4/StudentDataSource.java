package app.auth4;
// SCRATCH STAND-IN (not committed)
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;
import com.ralvovio.istartarabic.RequestStatus;
public final class StudentDataSource extends PageKeyedDataSource {
    public int pageNumber;
    public final MutableLiveData loadingStatus = new MutableLiveData();
    public static final void postStatus(StudentDataSource d, boolean b, RequestStatus s) {}
    public void loadInitial(LoadInitialParams p, LoadInitialCallback c) {}
    public void loadAfter(LoadParams p, LoadCallback c) {}
    public void loadBefore(LoadParams p, LoadCallback c) {}
}
