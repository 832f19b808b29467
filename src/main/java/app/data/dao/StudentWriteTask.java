package app.data.dao;

import com.ralvovio.istartarabic.data.entities.StudentInfoEntity;

import java.util.concurrent.Callable;

import w1.b0_2;

// Mode 0 inserts the student, mode 1 deletes it, any other mode updates it.
public final class StudentWriteTask implements Callable {
    public final int switching_field;
    public final StudentDao this_outer_obj;
    public final StudentInfoEntity args_obj;

    public StudentWriteTask(StudentDao this_outer_obj, StudentInfoEntity args_obj, int i) {
        this.switching_field = i;
        this.this_outer_obj = this_outer_obj;
        this.args_obj = args_obj;
    }

    public final hf.q_2 execute() {
        hf.q_2 unit = hf.q_2.a;
        int taskKind = this.switching_field;
        final StudentInfoEntity args_obj = this.args_obj;
        StudentDao dao = this.this_outer_obj;
        switch (taskKind) {
            case 0:
                b0_2 __db = dao.database;
                // c() comes before the insert, and m() is reached only if the insert returns
                // without throwing. j() runs in finally on every path, and the break leaves the
                // switch only after it.
                __db.c();
                try {
                    EntityInsertAdapter __insertAdapter = dao.insertAdapter;
                    __insertAdapter.u(args_obj);
                    __db.m();
                    break;
                } finally {
                    __db.j();
                }
            case 1:
                __db = dao.database;
                __db.c();
                try {
                    final StudentWriteAdapter __deleteAdapter = dao.deleteAdapter;
                    a2.h_2 _stmt = __deleteAdapter.c();
                    try {
                        __deleteAdapter.t(_stmt, args_obj);
                        _stmt.E();
                    } finally {
                        // The statement from the adapter's c() is passed to q even when binding or
                        // E() throws, and always before m() or j() is reached.
                        __deleteAdapter.q(_stmt);
                    }
                    __db.m();
                    break;
                } finally {
                    __db.j();
                }
            default:
                __db = dao.database;
                __db.c();
                try {
                    final StudentWriteAdapter __updateAdapter = dao.updateAdapter;
                    a2.h_2 _stmt = __updateAdapter.c();
                    try {
                        __updateAdapter.t(_stmt, args_obj);
                        _stmt.E();
                    } finally {
                        __updateAdapter.q(_stmt);
                    }
                    __db.m();
                    break;
                } finally {
                    __db.j();
                }
        }
        return unit;
    }

    @Override
    public final Object call() {
        // Every mode returns hf.q_2.a, the same value execute returns, so callers get no result
        // from the write itself.
        switch (this.switching_field) {
            case 0:
                execute();
                return hf.q_2.a;
            case 1:
                execute();
                return hf.q_2.a;
            default:
                execute();
                return hf.q_2.a;
        }
    }
}
