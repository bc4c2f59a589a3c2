-- Stands in for the vendor database's data dictionary: the views the vendor checkers, the
-- publisher and the runtime query, with the columns they read, defined over PostgreSQL's own
-- catalog. scripts/db loads it into the database it creates. Helpers add their views below.

-- DUAL: the one-row table that selects of expressions (SELECT USER FROM DUAL) name.
CREATE VIEW dual AS SELECT 'X'::varchar(1) AS dummy;
